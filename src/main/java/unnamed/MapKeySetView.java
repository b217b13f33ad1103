/*
 * The key set of a map-backed multimap, over backingMap: the multimap's whole map or a part of
 * it. Removing a key removes all its values and lowers the multimap's totalSize by their number.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/**
 * A Set over the keys of backingMap: size and contains read that map directly. Every removal,
 * through the iterator or remove(Object), takes out the key's collection, subtracts its size from
 * multimap.totalSize and clears it, so the multimap's total stays the sum of its values.
 */
public class MapKeySetView extends AbstractSet {
    public final MapBackedMultimap multimap;
    public final Map backingMap;

    public MapKeySetView(MapBackedMultimap multimap, Map backingMap) {
        this.multimap = multimap;
        this.backingMap = backingMap;
    }

    @Override
    public int size() {
        return backingMap.size();
    }

    @Override
    public boolean contains(Object key) {
        return backingMap.containsKey(key);
    }

    @Override
    public Iterator iterator() {
        final Iterator entries = backingMap.entrySet().iterator();
        return new Iterator() {
            Map.Entry current;

            @Override
            public boolean hasNext() {
                return entries.hasNext();
            }

            @Override
            public Object next() {
                current = (Map.Entry) entries.next();
                return current.getKey();
            }

            @Override
            public void remove() {
                // current is null before the first next() and again after each remove, which
                // enforces the Iterator contract of one remove per next.
                if (current == null) {
                    throw new IllegalStateException("no calls to next() since the last call to remove()");
                }
                // The collection is read before the entry goes, since its size is needed
                // afterwards; a key with 3 values lowers totalSize by 3.
                Collection values = (Collection) current.getValue();
                entries.remove();
                multimap.totalSize -= values.size();
                values.clear();
                current = null;
            }
        };
    }

    @Override
    public boolean remove(Object key) {
        Collection values = (Collection) backingMap.remove(key);
        // An absent key returns false with totalSize unchanged.
        if (values == null) {
            return false;
        }
        int count = values.size();
        values.clear();
        multimap.totalSize -= count;
        // A key mapped to an empty collection is still removed from backingMap, but returns false
        // because count is 0.
        return count > 0;
    }
}
