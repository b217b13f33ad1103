/*
 * A read-only list of the first size elements of an array.
 */
package unnamed;

/**
 * A read-only list over the first size slots of an array; the array itself is kept rather than
 * copied, so later writes to it show through.
 */
public final class ArrayReadOnlyList extends ImmutableListBase {
    public final Object[] elements;
    public final int size;

    public ArrayReadOnlyList(Object[] elements, int size) {
        this.elements = elements;
        this.size = size;
    }

    public static ArrayReadOnlyList of(Object[] elements, int size) {
        return new ArrayReadOnlyList(elements, size);
    }

    @Override
    public final Object get(int index) {
        // Bounds are checked against size, not elements.length, so slots past size stay hidden.
        IndexChecks.checkElementIndex(index, size);
        return elements[index];
    }

    @Override
    public final int size() {
        return size;
    }
}
