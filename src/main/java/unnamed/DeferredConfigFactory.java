/*
 * Makes a deferred camera output, whose surface of the given class is added later (API 26).
 */
package unnamed;

import android.hardware.camera2.params.OutputConfiguration;
import android.util.Size;

public final class DeferredConfigFactory {
    private DeferredConfigFactory() {
    }

    public static OutputConfiguration createDeferred(Size size, Class surfaceClass) {
        return new OutputConfiguration(size, surfaceClass);
    }
}
