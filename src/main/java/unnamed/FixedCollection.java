/*
 * An unmodifiable map that keeps its entries in the order given.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class FixedCollection extends AbstractMap {
    public final Map entries;

    public FixedCollection(Map entries) {
        this.entries = Collections.unmodifiableMap(new LinkedHashMap(entries));
    }

    @Override
    public Set entrySet() {
        return this.entries.entrySet();
    }
}
