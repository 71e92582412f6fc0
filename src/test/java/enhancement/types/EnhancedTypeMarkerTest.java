/*
 * Checks that EnhancedTypeMarker carries no data: its text is [EnhancedType], and each of its four
 * accessors throws IllegalStateException with one fixed message.
 */
package enhancement.types;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.function.ThrowingRunnable;

public class EnhancedTypeMarkerTest {
    @Test
    public void onlyItsPresenceMatters() {
        EnhancedTypeMarker marker = EnhancedTypeMarker.INSTANCE;
        assertEquals("[EnhancedType]", marker.toString());
        // The method references delay each call, so assertThrows can run it and catch what it
        // throws.
        ThrowingRunnable[] accessors = {marker::getType, marker::getAllValueArguments, marker::getSource, marker::getFqName};
        for (ThrowingRunnable accessor : accessors) {
            IllegalStateException e = assertThrows(IllegalStateException.class, accessor);
            assertEquals("No methods should be called on this descriptor. Only its presence matters", e.getMessage());
        }
    }
}
