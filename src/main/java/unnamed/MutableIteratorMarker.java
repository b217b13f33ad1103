/*
 * Marks a list iterator that can change its list.
 */
package unnamed;

public interface MutableIteratorMarker {
}
