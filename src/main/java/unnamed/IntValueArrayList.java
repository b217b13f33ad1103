/*
 * A repeated int field backed by an int array, as FloatArrayList is for floats: values holds the
 * ints, size how many are in use. EMPTY is the shared empty list, which cannot be changed.
 */
package unnamed;

import java.util.RandomAccess;

public final class IntValueArrayList extends AbstractProtobufList implements IntValueList, RandomAccess {
    public static final IntValueArrayList EMPTY = new IntValueArrayList(new int[0], 0, false);

    public int[] values;
    public int size;

    public IntValueArrayList(int[] values, int size, boolean mutable) {
        this.values = values;
        this.size = size;
        this.isMutable = mutable;
    }

    @Override
    public Object get(int index) {
        IndexChecks.checkElementIndex(index, this.size);
        return this.values[index];
    }

    @Override
    public int size() {
        return this.size;
    }
}
