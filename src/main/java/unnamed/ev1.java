/*
 * A character matcher, as a Predicate over Character values.
 */
package unnamed;

public interface ev1 extends Predicate {
}
