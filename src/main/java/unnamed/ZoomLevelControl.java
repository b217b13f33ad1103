/*
 * The camera plugin's zoom feature: the zoom ratio, 1 for no zoom.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;
import android.os.Build;

public final class ZoomLevelControl extends CameraFeature {
    public float currentSetting = 1.0f;

    public ZoomLevelControl(PluginBridge bridge) {
        super(bridge);
    }

    @Override
    public void applyToRequest(CaptureRequest.Builder builder) {
        if (Build.VERSION.SDK_INT >= 30) {
            builder.set(CaptureRequest.CONTROL_ZOOM_RATIO, currentSetting);
        }
    }
}
