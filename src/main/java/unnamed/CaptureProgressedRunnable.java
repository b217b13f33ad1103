/*
 * Holds the arguments of one capture-progress event so it can be run later. run forwards the
 * stored session, request and partial result to onCaptureProgressed of the wrapped camera
 * callback. The mode value does not change the outcome, because every mode makes the same call
 * with the same arguments.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;

public final class CaptureProgressedRunnable implements Runnable {

    public final CaptureCallbackWrapper callback;

    public final CameraCaptureSession session;

    public final CaptureRequest request;

    public final CaptureResult result;

    public CaptureProgressedRunnable(CaptureCallbackWrapper callback, CameraCaptureSession session, CaptureRequest request, CaptureResult result, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.session = session;
        this.request = request;
        this.result = result;
    }

    public final int mode;

    public void run() {
        switch(mode) {
            case 0:
                callback.wrappedCallback.onCaptureProgressed(session, request, result);
                break;
            default:
                callback.wrappedCallback.onCaptureProgressed(session, request, result);
                break;
        }
    }

}
