/*
 * A multimap kept as a map from each key to the collection of its values. totalSize counts the
 * values over all keys; the views that remove values lower it by the number removed.
 */
package unnamed;

import java.util.Map;

public abstract class KeyedBucket {
    public final Map backingMap;
    public int totalSize;

    public KeyedBucket(Map backingMap) {
        this.backingMap = backingMap;
    }
}
