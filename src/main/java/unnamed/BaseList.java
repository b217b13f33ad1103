/*
 * An immutable list. Array-backed lists expose their array with the range they use
 * (internalArray, getStartOffset, getSize as the end); subList gives a view over a range.
 */
package unnamed;

import java.util.AbstractList;

public abstract class BaseList extends AbstractList {
    // The backing array, or null for a list that has none.
    public Object[] internalArray() {
        return null;
    }

    public int getStartOffset() {
        throw new UnsupportedOperationException();
    }

    // The end of this list's range in the backing array.
    public int getSize() {
        throw new UnsupportedOperationException();
    }

    @Override
    public BaseList subList(int fromIndex, int toIndex) {
        if (fromIndex < 0 || toIndex > size() || fromIndex > toIndex) {
            throw new IndexOutOfBoundsException("fromIndex: " + fromIndex + ", toIndex: " + toIndex + ", size: " + size());
        }
        return new SubList(this, fromIndex, toIndex - fromIndex);
    }
}
