/*
 * The camera plugin's exposure offset feature: the compensation in exposure steps.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;

public final class ExposureOffsetControl extends CameraFeature {
    public double currentSetting;

    public ExposureOffsetControl(PluginBridge bridge) {
        super(bridge);
    }

    @Override
    public void applyToRequest(CaptureRequest.Builder builder) {
        builder.set(CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION, (int) currentSetting);
    }
}
