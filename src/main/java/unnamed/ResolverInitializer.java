/*
 * Computes one of a ResolverCache's lazy values, by kind: 0 the camera graph from its primary
 * source, 1 the map from stream keys to ids from its secondary source.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ResolverInitializer implements Function0 {
    public final ResolverCache cache;
    public final int kind;

    public ResolverInitializer(ResolverCache cache, int kind) {
        this.cache = cache;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return this.kind == 0 ? this.cache.primarySource.get() : this.cache.secondarySource.get();
    }
}
