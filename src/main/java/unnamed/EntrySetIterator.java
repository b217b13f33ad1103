/*
 * Iterates a PairMap's entries, each a key with a read-only view of its values. remove drops the
 * key and its values from the map and lowers the multimap's totalSize by their number.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

public final class EntrySetIterator implements Iterator {
    public final PairMap map;
    public final Iterator delegate;
    public Collection current;

    public EntrySetIterator(PairMap map) {
        this.map = map;
        this.delegate = map.submap.entrySet().iterator();
    }

    @Override
    public final boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public final Object next() {
        Map.Entry entry = (Map.Entry) delegate.next();
        current = (Collection) entry.getValue();
        return new AbstractMap.SimpleImmutableEntry(entry.getKey(), Collections.unmodifiableCollection(current));
    }

    @Override
    public final void remove() {
        if (current == null) {
            throw new IllegalStateException("no calls to next() since the last call to remove()");
        }
        delegate.remove();
        map.owner.totalSize -= current.size();
        current.clear();
        current = null;
    }
}
