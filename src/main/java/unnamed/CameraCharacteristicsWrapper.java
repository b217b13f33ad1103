/*
 * One camera's characteristics, read through get.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;

/**
 * Adapts the platform CameraCharacteristics to the CharacteristicsSource that
 * CameraManagerWrapper.getCharacteristics returns.
 */
public final class CameraCharacteristicsWrapper implements CharacteristicsSource {
    public final CameraCharacteristics characteristics;

    public CameraCharacteristicsWrapper(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    /**
     * Passes the key straight through, so the result is null when this camera does not report that
     * key.
     */
    public Object get(CameraCharacteristics.Key key) {
        return characteristics.get(key);
    }
}
