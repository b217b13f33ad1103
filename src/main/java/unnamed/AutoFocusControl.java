/*
 * The camera plugin's autofocus feature: continuous video focus while recording, continuous
 * picture focus otherwise.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;

public final class AutoFocusControl extends CameraFeature {
    public final boolean recordingVideo;

    public AutoFocusControl(PluginBridge bridge, boolean recordingVideo) {
        super(bridge);
        this.recordingVideo = recordingVideo;
    }

    @Override
    public void applyToRequest(CaptureRequest.Builder builder) {
        builder.set(CaptureRequest.CONTROL_AF_MODE, recordingVideo
                ? CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_VIDEO : CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
    }
}
