/*
 * Makes a new, empty collection.
 */
package unnamed;

public interface CollectionFactory {
    Object newCollection();
}
