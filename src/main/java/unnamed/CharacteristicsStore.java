/*
 * A camera's metadata read from its CameraCharacteristics: lookup gives a key's value, or null
 * when the camera does not report it.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;

public final class CharacteristicsStore implements MetadataSource {
    public final CameraCharacteristics characteristics;

    public CharacteristicsStore(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    public Object lookup(CameraCharacteristics.Key key) {
        return characteristics.get(key);
    }
}
