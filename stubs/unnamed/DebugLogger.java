/*
 * Stand-in for the lefu scale SDK's debug logger (the SDK is not served by any registry): writes
 * debug lines to logcat, under the SDK tag or a given one.
 */
package unnamed;

import android.util.Log;

public abstract class DebugLogger {
    public static void log(String message) {
        Log.d(Logger2.TAG, String.valueOf(message));
    }

    public static void logWithTag(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
