/*
 * Writes warnings and errors to the Android log under the caller's tag.
 */
package unnamed;

import android.util.Log;

public final class Log3 {
    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
