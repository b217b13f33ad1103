/*
 * Walks the entries of an EntryList in order, under the name the sleep-state parser uses.
 */
package unnamed;

import java.util.Iterator;

public final class EntryIterator implements Iterator {
    private final Iterator iterator;

    public EntryIterator(EntryList entries) {
        this.iterator = entries.iterator();
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public Object next() {
        return iterator.next();
    }
}
