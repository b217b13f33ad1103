/*
 * The map-backed multimap under the name its value lists give it: a list multimap.
 */
package unnamed;

import java.util.Map;

public abstract class ListRoot extends MapBackedMultimap {
    public ListRoot(Map backingMap) {
        super(backingMap);
    }
}
