/*
 * Walks a Collection2 by index from 0 up to the size read at construction.
 */
package unnamed;

import java.util.Iterator;

/**
 * Iterates over the elements of a {@link Collection2} by index.
 */
public final class ListElementIterator implements Iterator {

    public final Collection2 list;
    public int index;
    /**
     * Captured once, so hasNext ignores elements added later.
     */
    public final int size;

    public ListElementIterator(final Collection2 list) {
        this.list = list;
        this.index = 0;
        this.size = list.size();
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.size;
    }

    @Override
    public final Object next() {
        if (this.index < this.size) {
            return this.list.get(this.index++);
        }

        // Reached past the end; the null return follows only if fail returns.
        Errors.fail();
        return null;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
