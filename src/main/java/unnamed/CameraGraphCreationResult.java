/*
 * An immutable pair of a graph config and its stream config map, compared and hashed by both
 * fields. Both fields must be non-null, since equals and hashCode call methods on them directly.
 */
package unnamed;

import java.util.Map;

public final class CameraGraphCreationResult {
    public final GraphConfig config;
    public final Map streamConfigMap;

    public CameraGraphCreationResult(GraphConfig config, Map streamConfigMap) {
        this.config = config;
        this.streamConfigMap = streamConfigMap;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof CameraGraphCreationResult) {
                CameraGraphCreationResult result = (CameraGraphCreationResult)other;
                if (this.config.equals(result.config) && this.streamConfigMap.equals(result.streamConfigMap)) {
                    return true;
                }

                return false;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // The config hash is weighted by 31 and then the map hash is added. For example, hashes of
        // 2 and 5 give 2 * 31 + 5 = 67.
        return this.streamConfigMap.hashCode() + (this.config.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "CameraGraphCreationResult(config=" + this.config + ", streamConfigMap=" + this.streamConfigMap + ")";
    }
}
