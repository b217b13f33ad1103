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

    /** lookup under the name MultiPurposeHolder reads a key by. */
    public Object get(CameraCharacteristics.Key key) {
        return lookup(key);
    }

    public Object lookup(CameraCharacteristics.Key key) {
        return characteristics.get(key);
    }
}
