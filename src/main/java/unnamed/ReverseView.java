/*
 * A list that shows backing in reverse order: index i is backing's index size - 1 - i, and
 * changes go through to backing.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class ReverseView extends AbstractList {
    public final List backing;

    public ReverseView(List backing) {
        this.backing = backing;
    }

    /**
     * Maps a view index to the backing index after checking it against the current size; e.g. with
     * size 5, index 0 becomes 4 and index 4 becomes 0.
     */
    private int reverseIndex(int index) {
        IntrinsicsUtil.checkElementIndex(index, size());
        return size() - 1 - index;
    }

    @Override
    public final Object get(int index) {
        return backing.get(reverseIndex(index));
    }

    @Override
    public final Object set(int index, Object element) {
        return backing.set(reverseIndex(index), element);
    }

    @Override
    public final void add(int index, Object element) {
        // Insertion maps its position through ListUtil.reversePosition, not reverseIndex, because
        // the mapping for an insert position is different from the one for an element index.
        backing.add(ListUtil.reversePosition(this, index), element);
    }

    @Override
    public final Object remove(int index) {
        return backing.remove(reverseIndex(index));
    }

    @Override
    public final void clear() {
        backing.clear();
    }

    @Override
    public final int size() {
        // The size is read from backing on each call, so the view follows backing's changes with
        // no state of its own.
        return backing.size();
    }

    @Override
    public final Iterator iterator() {
        // Plain iteration runs through the same reversing list iterator, starting at view index 0.
        return listIterator(0);
    }

    @Override
    public final ListIterator listIterator(int index) {
        return new ReverseListIterator(this, index);
    }
}
