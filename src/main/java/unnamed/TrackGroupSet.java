/*
 * An unmodifiable list of track groups, in order: the groups a renderer was mapped to, or the
 * TrackGroupHolders a TrackGroupCollection is built from. EMPTY has none.
 */
package unnamed;

import java.util.AbstractList;
import java.util.RandomAccess;

public final class TrackGroupSet extends AbstractList implements RandomAccess {
    public static final TrackGroupSet EMPTY = new TrackGroupSet();

    public final Object[] groups;

    public TrackGroupSet(Object... groups) {
        this.groups = groups.clone();
    }

    @Override
    public Object get(int index) {
        return this.groups[index];
    }

    @Override
    public int size() {
        return this.groups.length;
    }
}
