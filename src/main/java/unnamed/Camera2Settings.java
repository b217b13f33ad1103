/*
 * The Camera2-specific options of a configuration, read through the bundle it wraps: the capture
 * request template, the device, session and capture callbacks, the physical camera id and the
 * stream use case.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;

public final class Camera2Settings implements DelegatingLookup {
    public static final OptionKey TEMPLATE_TYPE = OptionKey.create("camera2.captureRequest.templateType", Integer.class);
    public static final OptionKey DEVICE_STATE_CALLBACK = OptionKey.create("camera2.cameraDevice.stateCallback", CameraDevice.StateCallback.class);
    public static final OptionKey SESSION_STATE_CALLBACK = OptionKey.create("camera2.cameraCaptureSession.stateCallback", CameraCaptureSession.StateCallback.class);
    public static final OptionKey CAPTURE_CALLBACK = OptionKey.create("camera2.cameraCaptureSession.captureCallback", CameraCaptureSession.CaptureCallback.class);
    public static final OptionKey PHYSICAL_CAMERA_ID = OptionKey.create("camera2.cameraCaptureSession.physicalCameraId", String.class);
    public static final OptionKey STREAM_USE_CASE = OptionKey.create("camera2.cameraCaptureSession.streamUseCase", Long.class);

    public final ScopedMap config;

    public Camera2Settings(ScopedMap config) {
        this.config = config;
    }

    @Override
    public ScopedMap delegate() {
        return config;
    }
}
