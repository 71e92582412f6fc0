/*
 * Two constants separating read-only from mutable.
 */
package enhancement.types;

public enum Mutability {
    READ_ONLY,
    MUTABLE;
}
