/*
 * Immutable pair of a ListItem and its int position. Note that the constructor takes the item
 * before the index.
 */
package unnamed;

public final class IndexedValue {
    public final int index;
    public final ListItem item;

    public IndexedValue(ListItem item, int index) {
        this.index = index;
        this.item = item;
    }
}
