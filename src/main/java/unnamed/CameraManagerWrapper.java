/*
 * Wraps the platform CameraManager for the camera compat helpers: getCharacteristics reads one
 * camera's characteristics and wraps them.
 */
package unnamed;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;

public final class CameraManagerWrapper {
    public final CameraManager cameraManager;

    public CameraManagerWrapper(CameraManager cameraManager) {
        this.cameraManager = cameraManager;
    }

    public static CharacteristicsSource getCharacteristics(CameraManagerWrapper manager, String cameraId) throws CameraAccessException {
        return new CameraCharacteristicsWrapper(manager.cameraManager.getCameraCharacteristics(cameraId));
    }
}
