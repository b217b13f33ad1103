/*
 * A source's tracks: each TrackId maps to the ClosableResource that holds the track open; count is
 * how many there are.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.LinkedHashMap;
import java.util.Set;

public final class TrackMap extends AbstractMap {
    public final LinkedHashMap entries = new LinkedHashMap();
    public int count;

    public void add(TrackId id, ClosableResource resource) {
        if (this.entries.put(id, resource) == null) {
            this.count++;
        }
    }

    @Override
    public Set entrySet() {
        return new TrackEntrySet(this.entries);
    }
}
