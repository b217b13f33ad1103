/*
 * A multimap seen as a map from each key to its collection of values, over submap: the whole
 * backing map or a part of it. Its entry set is an EntrySetView.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class PairMap extends AbstractMap {
    public final KeyedBucket owner;
    public final Map submap;

    public PairMap(KeyedBucket owner, Map submap) {
        this.owner = owner;
        this.submap = submap;
    }

    @Override
    public Set entrySet() {
        return new EntrySetView(this);
    }

    @Override
    public Object get(Object key) {
        try {
            return submap.get(key);
        } catch (ClassCastException | NullPointerException e) {
            return null;
        }
    }

    @Override
    public void clear() {
        // Clears through the iterator, so that totalSize drops by every value removed.
        for (Iterator it = new EntrySetIterator(this); it.hasNext(); ) {
            it.next();
            it.remove();
        }
    }
}
