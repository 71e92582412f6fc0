/*
 * A single shared annotation descriptor that callers can only test for presence. The private
 * constructor keeps INSTANCE as the one instance, and only toString is safe to call.
 */
package enhancement.types;

import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

import java.util.Map;

// Marker descriptor: only its presence flags an enhanced type, every other accessor fails.
final class EnhancedTypeMarker implements AnnotationDescriptor {
    /**
     * Typed as Void so call sites can use it as a statement. It never returns normally.
     */
    private final Void throwUnsupported() {
        throw new IllegalStateException("No methods should be called on this descriptor. Only its presence matters");
    }

    public static final EnhancedTypeMarker INSTANCE = new EnhancedTypeMarker();

    private EnhancedTypeMarker() {
    }

    @Override
    public Map getAllValueArguments() {
        throwUnsupported();
        // This line is never reached because throwUnsupported always throws. It only satisfies the
        // compiler's need for a return or throw.
        throw null;
    }

    @Override
    public FqName getFqName() {
        // kotlin-reflect's default reads getType, so this throws as well.
        return AnnotationDescriptor.DefaultImpls.getFqName(this);
    }

    @Override
    public KotlinType getType() {
        throwUnsupported();
        throw null;
    }

    @Override
    public SourceElement getSource() {
        throwUnsupported();
        throw null;
    }

    public String toString() {
        return "[EnhancedType]";
    }
}
