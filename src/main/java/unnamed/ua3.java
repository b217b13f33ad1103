/*
 * A repeated float field backed by a float array: Y holds the values, Z how many are in use. e0 is
 * the shared empty list, which cannot be changed; h appends a value to a changeable list, growing
 * the array when it is full.
 */
package unnamed;

import java.util.Arrays;
import java.util.RandomAccess;

public final class ua3 extends AbstractProtobufList implements gc3, RandomAccess {
    public static final ua3 e0 = new ua3(new float[0], 0, false);

    public float[] Y;
    public int Z;

    public ua3(float[] values, int size, boolean mutable) {
        this.Y = values;
        this.Z = size;
        this.isMutable = mutable;
    }

    public void h(float value) {
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
        if (Z == Y.length) {
            Y = Arrays.copyOf(Y, Z * 3 / 2 + 1);
        }
        Y[Z++] = value;
        modCount++;
    }

    @Override
    public Object get(int index) {
        IndexChecks.checkElementIndex(index, Z);
        return Y[index];
    }

    @Override
    public int size() {
        return Z;
    }
}
