/*
 * A view over a range of another list. It holds no elements of its own, and indexes are shifted by
 * offset into the source.
 */
package unnamed;

public final class SubList extends BaseList {
    public final transient int offset;
    public final transient int size;
    public final BaseList source;

    public SubList(BaseList source, int offset, int size) {
        this.source = source;
        this.offset = offset;
        this.size = size;
    }

    @Override
    public final Object get(int i) {
        // Indexes are checked against this view's size, not the source's. For offset 2 and size 3,
        // get(0) reads source index 2, and get(3) fails.
        IntrinsicsUtil.checkElementIndex(i, this.size);
        return this.source.get(this.offset + i);
    }

    @Override
    public final int getSize() {
        // Gives the end position in the shared array, which is this view's start offset plus its
        // size.
        return this.source.getStartOffset() + this.offset + this.size;
    }

    @Override
    public final int getStartOffset() {
        return this.source.getStartOffset() + this.offset;
    }

    @Override
    public final Object[] internalArray() {
        return this.source.internalArray();
    }

    @Override
    public final BaseList subList(int i, int i2) {
        IntrinsicsUtil.checkRangeIndexes(i, i2, this.size);
        int i3 = this.offset;
        // A nested range is taken from the source, not from this view. Nesting views therefore
        // keeps a single layer over the source.
        return this.source.subList(i + i3, i2 + i3);
    }

    @Override
    public final int size() {
        return this.size;
    }
}
