/*
 * One output of a capture session as the platform takes it: the OutputConfiguration it wraps.
 */
package unnamed;

import android.hardware.camera2.params.OutputConfiguration;

public final class CameraOutput {
    public final OutputConfiguration configuration;

    public CameraOutput(OutputConfiguration configuration) {
        this.configuration = configuration;
    }

    @Override
    public String toString() {
        return "CameraOutput(" + configuration + ")";
    }
}
