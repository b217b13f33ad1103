/*
 * List iterator over delegate that refuses add, set and remove. delegate, a ListIterator, is the
 * field of ReadOnlyIterator, which gives hasNext, next and remove.
 */
package unnamed;

import java.util.ListIterator;

public final class ReadOnlyListIterator extends ReadOnlyIterator implements ListIterator {
    private ListIterator list() {
        return (ListIterator) delegate;
    }

    @Override
    public final boolean hasPrevious() {
        return list().hasPrevious();
    }

    @Override
    public final Object previous() {
        return list().previous();
    }

    @Override
    public final int nextIndex() {
        return list().nextIndex();
    }

    @Override
    public final int previousIndex() {
        return list().previousIndex();
    }

    @Override
    public final void set(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void add(Object element) {
        throw new UnsupportedOperationException();
    }
}
