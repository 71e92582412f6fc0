/*
 * Three nullability outcomes, including a forced-flexibility case.
 */
package enhancement.types;

public enum Nullability {
    FORCE_FLEXIBILITY,
    NULLABLE,
    NOT_NULL;
}
