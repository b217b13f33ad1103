/*
 * Decides whether a camera id reports the backward-compatible capability, reading camera2
 * characteristics through wrapper types and turning access failures into
 * CameraAccessCompatException.
 */
package unnamed;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;
import android.util.Log;

public abstract class CameraCompat {
    public static final boolean isBackwardCompatible(CameraManagerWrapper cameraManager, String cameraId) throws CameraAccessCompatException {
        cameraId.getClass();
        cameraManager.getClass();
        // A Robolectric build fingerprint short-circuits to true without validating or reading the
        // id.
        if (ObjectsUtil.areEqual(Build.FINGERPRINT, "robolectric")) {
            if (Log2.isDebugEnabled("")) {
                Log.d("", "isBackwardCompatible method returns true because robolectric build detected.");
            }

            return true;
        } else {
            try {
                CameraIdValidator.validate(cameraId);
                CharacteristicsSource characteristicsCompat = CameraManagerWrapper.getCharacteristics(cameraManager, cameraId);
                CameraCharacteristics.Key key = CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES;
                key.getClass();
                int[] capabilities = (int[]) ((CameraCharacteristicsWrapper) characteristicsCompat).get(key);
                // A missing capability array gives false; otherwise the result is
                // ByteUtils2.contains(0, capabilities), 0 being the camera2 BACKWARD_COMPATIBLE
                // capability value.
                return capabilities != null ? ByteUtils2.contains(0, capabilities) : false;
            } catch (CameraAccessException cameraException) {
                if (Log2.isErrorEnabled()) {
                    Log.e("", "Error while accessing metadata for cameraID: ".concat(cameraId), cameraException);
                }

                throw new CameraAccessCompatException(cameraException);
            }
        }
    }
}
