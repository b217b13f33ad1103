/*
 * The camera plugin's noise reduction feature: fast noise reduction.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;

public final class NoiseReductionControl extends CameraFeature {
    public NoiseReductionControl(PluginBridge bridge) {
        super(bridge);
    }

    @Override
    public void applyToRequest(CaptureRequest.Builder builder) {
        builder.set(CaptureRequest.NOISE_REDUCTION_MODE, CaptureRequest.NOISE_REDUCTION_MODE_FAST);
    }
}
