/*
 * Map helpers: an initial capacity that holds a number of entries without rehashing, maps built
 * from key-value pairs, and the union of two maps. MapBuilder2 does the work.
 */
package unnamed;

import java.util.Map;

public final class MapUtils {
    private MapUtils() {
    }

    /** A HashMap capacity for expectedSize entries at the default load factor of 0.75. */
    public static int mapCapacity(int expectedSize) {
        return MapBuilder2.capacityFor(expectedSize);
    }

    /** An insertion-ordered map of the pairs; a later pair with the same key wins. */
    public static Map mapOf(KeyValue... pairs) {
        return MapBuilder2.mutableMapOf(pairs);
    }

    /** A new map with the entries of first, then those of second, which win on equal keys. */
    public static Map plus(Map first, Map second) {
        return MapBuilder2.plus(first, second);
    }
}
