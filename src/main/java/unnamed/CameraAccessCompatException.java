/*
 * A camera could not be accessed; wraps the platform's CameraAccessException.
 */
package unnamed;

import android.hardware.camera2.CameraAccessException;

public final class CameraAccessCompatException extends Exception {
    public CameraAccessCompatException(CameraAccessException cause) {
        super(cause);
    }
}
