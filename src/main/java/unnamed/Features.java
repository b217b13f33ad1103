/*
 * The feature kinds that feature lookups start from.
 */
package unnamed;

public final class Features {
    public static final FeatureType DEFAULT = FeatureType.DEFAULT;
}
