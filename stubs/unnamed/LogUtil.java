/*
 * Stand-in for the lefu scale SDK's log helper (the SDK is not served by any registry): info and
 * warning lines to logcat.
 */
package unnamed;

import android.util.Log;

public abstract class LogUtil {
    public static void log(String message) {
        Log.i(Logger2.TAG, String.valueOf(message));
    }

    public static void warn(String message) {
        Log.w(Logger2.TAG, String.valueOf(message));
    }

    public static void warn(String tag, String message) {
        Log.w(tag, String.valueOf(message));
    }
}
