/*
 * Holds two lazily computed values built by ResolverInitializer: index 0 computes the result and
 * index 1 a map from keys to ids. The sources, transport and holder are kept for those
 * initializers to read. getResult and resolveSet trigger each computation on first use.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

public final class ResolverCache {

    public final CameraGraphSupplier primarySource;

    public final Transport transport;

    public final LazyValue resultLazy;

    public final CameraGraphHolder logger;

    public final LazyValue mappingLazy;

    public final CameraGraphSupplier secondarySource;

    public ResolverCache(CameraGraphSupplier primary, Transport secondary, CameraGraphHolder holder, CameraGraphSupplier fallback) {
        this.primarySource = primary;
        this.transport = secondary;
        this.logger = holder;
        this.secondarySource = fallback;
        ResolverInitializer initializer = new ResolverInitializer(this, 0);
        this.resultLazy = new LazyValue(initializer);
        initializer = new ResolverInitializer(this, 1);
        this.mappingLazy = new LazyValue(initializer);
    }

    public final GraphHandle getResult() {
        Object value = this.resultLazy.getValue();
        return (GraphHandle) value;
    }

    public final LinkedHashSet resolveSet(List keys) {
        LinkedHashSet resolved = new LinkedHashSet();
        Iterator iterator = keys.iterator();

        while (iterator.hasNext()) {
            ResolverKey key = (ResolverKey) iterator.next();
            // Keys absent from the map are skipped, and each hit is wrapped in a new ResolvedId.
            // The set keeps first-seen order and drops entries that ResolvedId equality treats as
            // duplicates; an empty list returns an empty set.
            ResolvedId entry = (ResolvedId) ((Map) this.mappingLazy.getValue()).get(key);
            if (entry != null) {
                ResolvedId copy = new ResolvedId(entry.value);
                resolved.add(copy);
            }
        }

        return resolved;

    }

}
