/*
 * Entry-set view over a PairMap. Reads and size go through the map's submap entry set, while
 * removal works on the owner KeyedBucket's backing map, where each key holds a collection of
 * values. Bulk removal and retention use the superclass when it supports them and fall back to
 * single removals otherwise.
 */
package unnamed;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class EntrySetView extends EntrySetBase {

    public final PairMap map;

    public EntrySetView(PairMap pairMap) {
        super();
        this.map = pairMap;
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        Collection collectionEntrySet = this.map.submap.entrySet();
        collectionEntrySet.getClass();
        try {
            // Lookups that the entry set rejects with ClassCastException or NullPointerException
            // are answered as not contained, never thrown to the caller.
            return collectionEntrySet.contains(obj);
        } catch (ClassCastException | NullPointerException e) {
            return false;
        }
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new EntrySetIterator(this.map);
    }

    @Override
    public final boolean remove(Object obj) {
        // Passing contains first means obj is an entry of this view, so the cast below holds.
        if (!contains(obj)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) obj;
        Objects.requireNonNull(entry);
        KeyedBucket keyedBucket = this.map.owner;
        Object key = entry.getKey();
        Map backingMap = keyedBucket.backingMap;
        backingMap.getClass();
        Object removed = null;
        try {
            removed = backingMap.remove(key);
        } catch (ClassCastException | NullPointerException e) {
            // keys the backing map cannot hold are treated as absent
        }
        Collection collection = (Collection) removed;
        if (collection != null) {
            // The collection's size is read before it is cleared, so totalSize drops by exactly
            // the number of values removed; for example, a key holding 3 values lowers it by 3.
            int size = collection.size();
            collection.clear();
            keyedBucket.totalSize -= size;
        }
        // Returns true once contains has matched, even if the backing removal was rejected.
        return true;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        try {
            collection.getClass();
            return super.removeAll(collection);
        } catch (UnsupportedOperationException e) {
            // Fallback path: removes each element on its own and reports true if at least one
            // removal changed the view.
            Iterator it = collection.iterator();
            boolean z = false;
            while (it.hasNext()) {
                z |= remove(it.next());
            }
            return z;
        }
    }

    @Override
    public final boolean retainAll(Collection collection) {
        try {
            collection.getClass();
            return super.retainAll(collection);
        } catch (UnsupportedOperationException e) {
            int size = collection.size();
            // Fallback path: collects the keys of the entries this view contains, then keeps only
            // those keys through the map's key set.
            HashSet hashSet = new HashSet(CollectionsCapacity.capacity(size));
            for (Object obj : collection) {
                if (contains(obj) && (obj instanceof Map.Entry)) {
                    hashSet.add(((Map.Entry) obj).getKey());
                }
            }
            return this.map.keySet().retainAll(hashSet);
        }
    }

    @Override
    public final int size() {
        return this.map.submap.size();
    }
}
