/*
 * A map being filled before build hands it on; MapBuilder is the one that callers create.
 */
package unnamed;

import java.util.Map;

public interface MapAccumulator extends Map {
    MapAccumulator build();
}
