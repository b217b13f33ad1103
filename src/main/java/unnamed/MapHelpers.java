/*
 * Kotlin's linkedMapOf under the name RingHistoryRecord calls it by: an insertion-ordered map of the
 * pairs (MapBuilder2.mutableMapOf builds a LinkedHashMap).
 */
package unnamed;

import java.util.LinkedHashMap;

public final class MapHelpers {
    public static LinkedHashMap linkedMapOf(KeyValue... pairs) {
        return (LinkedHashMap) MapBuilder2.mutableMapOf(pairs);
    }
}
