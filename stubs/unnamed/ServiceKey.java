/*
 * Stand-in for Play services' service connection key (also its API key) (not served by any
 * registry). Names a service to bind to, by intent action within a package; two keys are equal when
 * both are. It also serves as the key of an API in FeatureKey.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

public final class ServiceKey {
    public final String action;
    public final String packageName;

    public ServiceKey(String action, String packageName) {
        this.action = action;
        this.packageName = packageName;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof ServiceKey && Objects.equals(this.action, ((ServiceKey) obj).action)
                && Objects.equals(this.packageName, ((ServiceKey) obj).packageName);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.action, this.packageName});
    }

    @Override
    public final String toString() {
        return this.action == null ? String.valueOf(this.packageName) : this.action;
    }
}
