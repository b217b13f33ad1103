/*
 * A repeated float field backed by a float array (protobuf's FloatArrayList): array holds the
 * values, size how many are in use. EMPTY_LIST is the shared empty list, which cannot be changed;
 * addFloat appends a value to a changeable list, growing the array when it is full.
 */
package unnamed;

import java.util.Arrays;
import java.util.RandomAccess;

public final class FloatArrayList extends AbstractProtobufList implements FloatList, RandomAccess {
    public static final FloatArrayList EMPTY_LIST = new FloatArrayList(new float[0], 0, false);

    public float[] array;
    public int size;

    public FloatArrayList(float[] values, int size, boolean mutable) {
        this.array = values;
        this.size = size;
        this.isMutable = mutable;
    }

    public void addFloat(float value) {
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
        if (size == array.length) {
            array = Arrays.copyOf(array, size * 3 / 2 + 1);
        }
        array[size++] = value;
        modCount++;
    }

    @Override
    public Object get(int index) {
        IndexChecks.checkElementIndex(index, size);
        return array[index];
    }

    @Override
    public int size() {
        return size;
    }
}
