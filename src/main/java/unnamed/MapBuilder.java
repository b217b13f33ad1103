/*
 * Kotlin's buildMap builder: an insertion-ordered map filled with put; build ends the filling and
 * returns the same map.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class MapBuilder extends LinkedHashMap {
    public static MapBuilder create() {
        return new MapBuilder();
    }

    public MapBuilder build() {
        return this;
    }
}
