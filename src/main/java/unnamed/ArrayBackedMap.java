/*
 * The entries of a read-only map as one array of alternating keys and values, with the number of
 * entries.
 */
package unnamed;

public final class ArrayBackedMap {
    public final Object[] keysAndValues;
    public final int entryCount;

    public ArrayBackedMap(Object[] keysAndValues, int entryCount) {
        this.keysAndValues = keysAndValues;
        this.entryCount = entryCount;
    }
}
