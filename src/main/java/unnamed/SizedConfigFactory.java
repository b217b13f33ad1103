/*
 * Makes a camera output described only by image format and size (API 35).
 */
package unnamed;

import android.hardware.camera2.params.OutputConfiguration;
import android.util.Size;

public final class SizedConfigFactory {
    private SizedConfigFactory() {
    }

    public static OutputConfiguration create(Integer format, Size size) {
        return new OutputConfiguration(format.intValue(), size);
    }
}
