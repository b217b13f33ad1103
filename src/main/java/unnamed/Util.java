/*
 * Platform constants shared by the media code: the device's SDK level, under the two names the
 * callers read it by, and one empty byte array to reuse.
 */
package unnamed;

import android.os.Build;

public final class Util {
    public static final int SDK_INT = Build.VERSION.SDK_INT;
    public static final int sdkInt = SDK_INT;
    public static final byte[] EMPTY_BYTE_ARRAY = new byte[0];

    private Util() {
    }
}
