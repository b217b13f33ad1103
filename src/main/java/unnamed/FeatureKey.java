/*
 * Pairs a ServiceKey with a SupportedFeature as a value key. Equality and hashing both use exactly
 * these two fields, so instances with equal parts collide in hash-based collections. toString
 * builds labelled key and feature entries through an EventDispatcher.
 */
package unnamed;

import java.util.Arrays;

public final class FeatureKey {
    public final ServiceKey key;
    public final SupportedFeature feature;

    public FeatureKey(ServiceKey key, SupportedFeature feature) {
        this.key = key;
        this.feature = feature;
    }

    @Override
    public final boolean equals(Object obj) {
        // Null or any non-FeatureKey returns false before either field is compared. The fields
        // themselves are compared with ObjectHelpers.equal.
        return obj != null && (obj instanceof FeatureKey) && ObjectHelpers.equal(this.key, ((FeatureKey)obj).key) && ObjectHelpers.equal(this.feature, ((FeatureKey)obj).feature);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.key, this.feature});
    }

    @Override
    public final String toString() {
        EventDispatcher eventDispatcher = new EventDispatcher(this);
        eventDispatcher.add("key", this.key);
        eventDispatcher.add("feature", this.feature);
        return eventDispatcher.toString();
    }
}
