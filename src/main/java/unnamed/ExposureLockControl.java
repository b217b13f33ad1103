/*
 * The camera plugin's exposure lock feature: auto exposure runs unless the setting is locked.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;

public final class ExposureLockControl extends CameraFeature {
    public ExposureLockMode currentSetting = ExposureLockMode.auto;

    public ExposureLockControl(PluginBridge bridge) {
        super(bridge);
    }

    @Override
    public void applyToRequest(CaptureRequest.Builder builder) {
        builder.set(CaptureRequest.CONTROL_AE_LOCK, currentSetting == ExposureLockMode.locked);
    }
}
