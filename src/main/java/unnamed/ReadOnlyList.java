/*
 * Read-only list view over a SourceList. Reads and size go straight to the source, so later
 * changes there show through. Iteration goes through ReadOnlyIterator and ReadOnlyListIterator
 * wrappers. Writes inherited from AbstractList are not overridden and throw
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class ReadOnlyList extends AbstractList implements RawListView, RandomAccess {

    public final SourceList source;
    
    public ReadOnlyList(SourceList source) {
            this.source = source;
        }
    
    @Override
    public final void unsupportedAdd(Collection2 element) {
            throw new UnsupportedOperationException();
        }
    
    @Override
    public final RawListView asUnmodifiableView() {
            // Already unmodifiable, so the view is itself.
            return this;
        }
    
    // === Raw Access ===
    
    @Override
    public final Object getRaw(int i) {
            // Reads source.list directly, bypassing SourceList.get and the String cast that get
            // applies.
            return source.list.get(i);
        }
    
    @Override
    public final List getUnmodifiableList() {
            return Collections.unmodifiableList(source.list);
        }
    
    @Override
    public final Object get(int index) {
            // Casts to String, so a non-String element throws ClassCastException here.
            return (String) source.get(index);
        }
    
    @Override
    public final int size() {
            return source.size();
        }
    
    @Override
    public final Iterator iterator() {
            ReadOnlyIterator readOnlyIterator = new ReadOnlyIterator();
            // The delegate is assigned after construction; the wrapper takes no constructor
            // argument for it.
            readOnlyIterator.delegate = source.iterator();
            return readOnlyIterator;
        }
    
    @Override
    public final ListIterator listIterator(int i) {
            ReadOnlyListIterator readOnlyListIterator = new ReadOnlyListIterator();
            readOnlyListIterator.delegate = source.listIterator(i);
            return readOnlyListIterator;
        }
}
