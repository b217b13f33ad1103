/*
 * Kotlin's map helpers (MapsKt): insertion-ordered maps built from KeyValue pairs, their union and
 * copy, and the capacity that holds a given number of entries without rehashing.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MapBuilder2 {
    private MapBuilder2() {
    }

    /**
     * Entries keep the order given; a later pair with the same key replaces the earlier value.
     */
    public static Map mapOf(KeyValue... pairs) {
        return mutableMapOf(pairs);
    }

    // mapOf under the name DispatchRunnable and HealthAlertStore call it by.
    public static Map of(KeyValue... pairs) {
        return mapOf(pairs);
    }

    public static Map mutableMapOf(KeyValue... pairs) {
        LinkedHashMap map = new LinkedHashMap(capacityFor(pairs.length));
        for (KeyValue pair : pairs) {
            map.put(pair.key, pair.value);
        }
        return map;
    }

    /**
     * The entries of second are added after those of first, overwriting equal keys.
     */
    public static LinkedHashMap plus(Map first, Map second) {
        LinkedHashMap map = new LinkedHashMap(first);
        map.putAll(second);
        return map;
    }

    public static Map copyOf(Map map) {
        return new LinkedHashMap(map);
    }

    /**
     * Example: 3 entries need capacity 4, 12 need 16.
     */
    public static int capacityFor(int expectedSize) {
        if (expectedSize < 0) {
            return expectedSize;
        }
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        if (expectedSize < 1073741824) {
            return (int) (expectedSize / 0.75f + 1.0f);
        }
        return Integer.MAX_VALUE;
    }

    public static MapBuilder newBuilder() {
        return new MapBuilder();
    }
}
