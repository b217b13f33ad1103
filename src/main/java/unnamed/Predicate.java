/*
 * Tells whether an object is accepted.
 */
package unnamed;

public interface Predicate {
    boolean apply(Object obj);
}
