/*
 * One adjustable camera setting of the camera plugin, built on the plugin's camera properties.
 * A feature writes its value into a capture request builder through applyToRequest;
 * applySettings is the same step under the name some features override, and each name passes to
 * the other when only one is overridden.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;

public abstract class CameraFeature {
    public final PluginBridge bridge;
    private boolean delegating;

    public CameraFeature(PluginBridge bridge) {
        this.bridge = bridge;
    }

    public void applyToRequest(CaptureRequest.Builder builder) {
        applySettings(builder);
    }

    public void applySettings(CaptureRequest.Builder builder) {
        if (delegating) {
            return;
        }
        delegating = true;
        try {
            applyToRequest(builder);
        } finally {
            delegating = false;
        }
    }
}
