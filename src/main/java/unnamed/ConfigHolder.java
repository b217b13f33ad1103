/*
 * Holds a camera OutputConfiguration made for a session, as androidx's
 * OutputConfigurationCompat.
 */
package unnamed;

import android.hardware.camera2.params.OutputConfiguration;

public final class ConfigHolder {
    public final OutputConfiguration config;

    public ConfigHolder(OutputConfiguration config) {
        this.config = config;
    }
}
