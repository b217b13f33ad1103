/*
 * An optional feature of the web view, known by name: supported when the platform offers it,
 * enabled when the web view provider turns it on. FEATURES holds the features this build knows.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

public class Feature {
    public static final Set<Feature> FEATURES = new HashSet<>();
    public final String name;
    public final boolean supported;
    public final boolean enabled;

    public Feature(String name, boolean supported, boolean enabled) {
        this.name = name;
        this.supported = supported;
        this.enabled = enabled;
        FEATURES.add(this);
    }

    public boolean isSupported() {
        return this.supported;
    }

    public boolean isEnabled() {
        return this.enabled;
    }
}
