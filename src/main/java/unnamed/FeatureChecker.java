/*
 * Answers whether a named feature is on by scanning the known feature set for exact,
 * case-sensitive name matches. The answer is true if any match is supported or enabled. A name
 * with no match logs a warning and gives false.
 */
package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public abstract class FeatureChecker {
  public static boolean hasFeature(String string) {
    FeatureType featureType = Features.DEFAULT;
    Set<Feature> unmodifiableKnownFeatures = Collections.unmodifiableSet(Feature.FEATURES);
    Set<Feature> matchingFeatures = new HashSet<>();
    boolean featureNameMatches;
    for (Feature feature : unmodifiableKnownFeatures) {
      featureNameMatches = feature.name.equals(string);
      if (featureNameMatches) {
        matchingFeatures.add(feature);
      }
    }

    // Several features may share a name; one supported or enabled match is enough.
    if (!matchingFeatures.isEmpty()) {
      boolean isSupportedOrEnabled;
      for (Feature feature : matchingFeatures) {
        isSupportedOrEnabled = feature.isSupported() || feature.isEnabled();
        if (isSupportedOrEnabled) {
          return true;
        }
      }
      return false;
    }

      LogUtil.warn("Unknown feature " + string);
    return false;
  }
}
