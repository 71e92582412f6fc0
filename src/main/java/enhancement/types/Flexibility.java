/*
 * Three flexibility cases: lower bound, upper bound, or inflexible.
 */
package enhancement.types;

public enum Flexibility {
    FLEXIBLE_LOWER,
    FLEXIBLE_UPPER,
    INFLEXIBLE;
}
