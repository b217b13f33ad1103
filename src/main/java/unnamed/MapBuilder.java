/*
 * Kotlin's buildMap builder: an insertion-ordered map filled with put; build ends the filling and
 * returns the same map.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MapBuilder extends LinkedHashMap implements MapAccumulator {
    public static MapBuilder create() {
        return new MapBuilder();
    }

    public MapBuilder build() {
        return this;
    }

    // Kotlin's mapOf and mutableMapOf under the names their callers use; MapBuilder2 does the work.
    public static Map of(KeyValue... pairs) {
        return MapBuilder2.mapOf(pairs);
    }

    public static Map mapOf(KeyValue... pairs) {
        return MapBuilder2.mapOf(pairs);
    }

    public static Map ofEntries(KeyValue... pairs) {
        return MapBuilder2.mapOf(pairs);
    }

    public static Map build(KeyValue... pairs) {
        return MapBuilder2.mapOf(pairs);
    }

    public static Map mutableOf(KeyValue... pairs) {
        return MapBuilder2.mutableMapOf(pairs);
    }
}
