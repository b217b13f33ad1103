/*
 * Presents the entries of an ImmutableMapBase as an immutable set. Membership is checked by
 * looking the key up in the map. Iteration and copying share one lazily built EntryListView stored
 * in the inherited cachedArrayImpl field. Size is fixed at construction from the backing array.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class ImmutableEntrySet
extends AbstractImmutableSet {
    public final transient ImmutableMapBase map;
    public final transient Object[] entries;
    public final transient int cachedSize;

    public ImmutableEntrySet(ImmutableMapBase map, Object[] entries) {
        this.map = map;
        this.entries = entries;
        // The array holds two slots per entry, so a 6-element array gives size 3. A 7-element
        // array also gives 3, through integer division.
        this.cachedSize = entries.length / 2;
    }

    @Override
    public final boolean contains(Object object) {
        if (!(object instanceof Map.Entry)) return false;
        Map.Entry entry = (Map.Entry)object;
        Object obj = entry.getKey();
        object = entry.getValue();
        // An entry with a null value is rejected before the lookup, so map.get's result is never
        // compared with null.
        if (object == null) return false;
        if (!object.equals(this.map.get(obj))) return false;
        return true;
    }

    @Override
    public final int copyIntoArray(Object[] objectArray) {
        // The view is built on first use and then reused, so copyIntoArray and iterator walk the
        // same list.
        ImmutableListView listView = this.cachedArrayImpl;
        if (listView == null) {
            listView = new EntryListView(this);
            this.cachedArrayImpl = listView;
        }
        return listView.copyIntoArray(objectArray);
    }

    @Override
    public final Iterator iterator() {
        ImmutableListView listView = this.cachedArrayImpl;
        if (listView == null) {
            listView = new EntryListView(this);
            this.cachedArrayImpl = listView;
        }
        return listView.listIterator(0);
    }

    @Override
    public final int size() {
        return this.cachedSize;
    }
}
