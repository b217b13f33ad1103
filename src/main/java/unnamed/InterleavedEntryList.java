/*
 * Immutable, partial list view over an array that holds interleaved pairs. Element i sits at
 * offset plus 2i, so the view reads every second slot, and its size is the given length.
 */
package unnamed;

import java.util.Objects;

public final class InterleavedEntryList extends ImmutableListBase {

    public final transient Object[] elements;
    public final transient int offset;
    public final transient int length;

    public InterleavedEntryList(Object[] objArr, int i, int i2) {
        this.elements = objArr;
        this.offset = i;
        this.length = i2;
    }

    @Override
    public final Object get(int i) {
        IndexChecks.checkElementIndex(i, this.length);
        // For example, with offset 1, index 2 reads elements[5].
        Object obj = this.elements[(i * 2) + this.offset];
        // A null slot is rejected here instead of being returned.
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }

    @Override
    public final int size() {
        return this.length;
    }
}
