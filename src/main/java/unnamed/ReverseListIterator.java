/*
 * List iterator over a reversed view that drives an iterator on the backing list in the opposite
 * direction: next maps to previous, hasNext to hasPrevious, and indexes are mirrored against the
 * view size.
 */
package unnamed;

import java.util.ListIterator;

public final class ReverseListIterator implements ListIterator, MutableIteratorMarker {
  public final ReverseView list;
  public final ListIterator delegate;

  public ReverseListIterator(ReverseView list, int index) {
    this.list = list;
    // The reversed start index is turned into the matching backing position before the delegate is
    // created.
    this.delegate =
        list.backing.listIterator(ListUtil.reversePosition(list, index));
  }

  /**
   * After inserting, stepping back over the new element keeps it behind the reversed cursor, so
   * the next call to next is not affected, as ListIterator.add requires.
   */
  public final void add(Object element) {
    this.delegate.add(element);
    this.delegate.previous();
  }

  public final boolean hasNext() {
    return this.delegate.hasPrevious();
  }

  public final boolean hasPrevious() {
    return this.delegate.hasNext();
  }

  public final Object next() {
    return this.delegate.previous();
  }

  public final int nextIndex() {
    // Mirrors the index: with size 5 and a delegate previousIndex of 3, the element next returns
    // sits at index 1 of the reversed view.
    return this.list.size() - 1 - this.delegate.previousIndex();
  }

  public final Object previous() {
    return this.delegate.next();
  }

  /**
   * Same mirroring the other way: size 5 and a delegate nextIndex of 2 give a reversed
   * previousIndex of 2.
   */
  public final int previousIndex() {
    ListIterator listIterator = this.delegate;
    return this.list.size() - 1 - listIterator.nextIndex();
  }

  public final void remove() {
    this.delegate.remove();
  }

  public final void set(Object element) {
    this.delegate.set(element);
  }
}
