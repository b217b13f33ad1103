/*
 * Forwards every completed camera2 capture to a CaptureController, so the controller gets one
 * progress signal per finished capture request.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

public final class PreviewCaptureCallback extends CameraCaptureSession.CaptureCallback {
    
    public final CaptureController controller;
    
    public PreviewCaptureCallback(CaptureController controller) {
        this.controller = controller;
    }
    
    @Override
    public final void onCaptureCompleted(
        CameraCaptureSession session,
        CaptureRequest request,
        TotalCaptureResult result
    ) {
        // The session, request and result are ignored; only the progress signal is passed on.
        controller.onProgress();
    }
}
