/*
 * The fields of a message that its schema does not know, kept as parallel arrays of tags and
 * values. EMPTY is the shared empty store, which is never changed; create gives a new one to add
 * to. cachedSize holds the serialized size once computed, -1 until then. Two stores are equal when
 * they hold equal tags and values in the same order.
 */
package unnamed;

import java.util.Arrays;

public final class UnknownFieldsStore {
    public static final UnknownFieldsStore EMPTY = new UnknownFieldsStore(0, new int[0], new Object[0], false);

    public int count;
    public int[] tags;
    public Object[] values;
    public int cachedSize = -1;
    public boolean mutable;

    private UnknownFieldsStore(int count, int[] tags, Object[] values, boolean mutable) {
        this.count = count;
        this.tags = tags;
        this.values = values;
        this.mutable = mutable;
    }

    public static UnknownFieldsStore create() {
        return new UnknownFieldsStore(0, new int[8], new Object[8], true);
    }

    // A new store holding first's fields, then second's.
    public static UnknownFieldsStore merge(UnknownFieldsStore first, UnknownFieldsStore second) {
        int count = first.count + second.count;
        int[] tags = Arrays.copyOf(first.tags, count);
        System.arraycopy(second.tags, 0, tags, first.count, second.count);
        Object[] values = Arrays.copyOf(first.values, count);
        System.arraycopy(second.values, 0, values, first.count, second.count);
        return new UnknownFieldsStore(count, tags, values, true);
    }

    public void add(int tag, Object value) {
        if (!this.mutable) {
            throw new UnsupportedOperationException();
        }
        if (this.count == this.tags.length) {
            int capacity = this.count < 4 ? 8 : this.count * 2;
            this.tags = Arrays.copyOf(this.tags, capacity);
            this.values = Arrays.copyOf(this.values, capacity);
        }
        this.tags[this.count] = tag;
        this.values[this.count] = value;
        this.count++;
        this.cachedSize = -1;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UnknownFieldsStore)) {
            return false;
        }
        UnknownFieldsStore store = (UnknownFieldsStore) other;
        return this.count == store.count
                && Arrays.equals(Arrays.copyOf(this.tags, this.count), Arrays.copyOf(store.tags, store.count))
                && Arrays.equals(Arrays.copyOf(this.values, this.count), Arrays.copyOf(store.values, store.count));
    }

    @Override
    public int hashCode() {
        int result = 527 + this.count;
        for (int i = 0; i < this.count; i++) {
            result = result * 31 + this.tags[i];
            result = result * 31 + (this.values[i] == null ? 0 : this.values[i].hashCode());
        }
        return result;
    }
}
