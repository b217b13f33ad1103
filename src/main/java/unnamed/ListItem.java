/*
 * An element of a list that IndexedValue pairs with its index.
 */
package unnamed;

public interface ListItem {
}
