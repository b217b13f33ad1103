/*
 * The shared empty FixedCollection.
 */
package unnamed;

import java.util.Collections;

public final class FixedCollections {
    /**
     * Wraps an unmodifiable copy of an empty map, so it stays empty.
     */
    public static final FixedCollection EMPTY = new FixedCollection(Collections.emptyMap());

    private FixedCollections() {
    }
}
