/*
 * A character matcher (Guava's CharMatcher), as a Predicate over Character values.
 */
package unnamed;

public interface CharMatcher extends Predicate {
}
