/*
 * The entries of a TrackMap (TrackId to the track's resource), in insertion order.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public final class TrackEntrySet extends AbstractSet {
    public final Map entries;

    public TrackEntrySet(Map entries) {
        this.entries = entries;
    }

    @Override
    public Iterator iterator() {
        return this.entries.entrySet().iterator();
    }

    @Override
    public int size() {
        return this.entries.size();
    }
}
