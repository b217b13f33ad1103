/*
 * The exposure compensation range used when a camera does not report one: [0, 0], which means
 * compensation is not supported.
 */
package unnamed;

import android.util.Range;

public final class ExposureDefaults {
    public static final Range defaultRange = new Range<>(0, 0);

    private ExposureDefaults() {
    }
}
