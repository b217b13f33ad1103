/*
 * Names a camera error code as the platform's CameraDevice.StateCallback.ERROR_* constant it is.
 */
package unnamed;

import android.hardware.camera2.CameraDevice;

/**
 * Turns a camera2 device error code into the name of its CameraDevice.StateCallback.ERROR_*
 * constant, as a string.
 */
public final class ErrorFormatter {
    private ErrorFormatter() {
    }

    /**
     * Static and stateless, so the same code always gives the same string.
     */
    public static String describe(int cameraError) {
        switch (cameraError) {
            case CameraDevice.StateCallback.ERROR_CAMERA_IN_USE:
                return "ERROR_CAMERA_IN_USE";
            case CameraDevice.StateCallback.ERROR_MAX_CAMERAS_IN_USE:
                return "ERROR_MAX_CAMERAS_IN_USE";
            case CameraDevice.StateCallback.ERROR_CAMERA_DISABLED:
                return "ERROR_CAMERA_DISABLED";
            case CameraDevice.StateCallback.ERROR_CAMERA_DEVICE:
                return "ERROR_CAMERA_DEVICE";
            case CameraDevice.StateCallback.ERROR_CAMERA_SERVICE:
                return "ERROR_CAMERA_SERVICE";
            // Any code outside the five named ones keeps its number in the text, so 7 gives
            // "UNKNOWN(7)" instead of an exception.
            default:
                return "UNKNOWN(" + cameraError + ")";
        }
    }
}
