/*
 * The map-backed multimap under the name its key set views give it.
 */
package unnamed;

import java.util.Map;

public abstract class MapBackedMultimap extends KeyedBucket {
    public MapBackedMultimap(Map backingMap) {
        super(backingMap);
    }
}
