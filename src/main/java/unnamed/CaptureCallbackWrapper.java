/*
 * Wraps a platform capture callback so its events can be queued and delivered later, on another
 * thread, to the callback it wraps.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;

public final class CaptureCallbackWrapper {
    public final CameraCaptureSession.CaptureCallback wrappedCallback;

    public CaptureCallbackWrapper(CameraCaptureSession.CaptureCallback wrappedCallback) {
        this.wrappedCallback = wrappedCallback;
    }
}
