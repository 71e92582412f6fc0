package enhancement.types;

import O4.E_2;

import X3.a0_2;

import java.util.Map;

// Marker descriptor: only its presence flags an enhanced type, every other accessor fails.
final class EnhancedTypeMarker implements Y3.c_2 {
    /**
     * Declared to return Void so callers can write it as a statement; it always throws and never
     * returns.
     */
    private final Void throwUnsupported() {
        throw new IllegalStateException("No methods should be called on this descriptor. Only its presence matters");
    }

    /**
     * Single shared instance; the constructor is private.
     */
    public static final EnhancedTypeMarker INSTANCE = new EnhancedTypeMarker();

    private EnhancedTypeMarker() {
    }

    @Override
    public Map a() {
        throwUnsupported();
        // Never reached: the compiler cannot see that throwUnsupported always throws.
        throw null;
    }

    @Override
    public w4.c_2 e() {
        // The only accessor that does not throw.
        return Y3.c_2.a_2.a(this);
    }

    @Override
    public E_2 getType() {
        throwUnsupported();
        throw null;
    }

    @Override
    public a0_2 j() {
        throwUnsupported();
        throw null;
    }

    public String toString() {
        return "[EnhancedType]";
    }
}
