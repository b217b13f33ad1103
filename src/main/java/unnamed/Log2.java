/*
 * Log level switches for the camera code, backed by android.util.Log.isLoggable, and logging
 * shortcuts.
 */
package unnamed;

import android.util.Log;

public final class Log2 {
    private Log2() {
    }

    public static boolean isEnabled(String tag) {
        return isLoggable(tag, Log.DEBUG);
    }

    public static boolean isDebugEnabled(String tag) {
        return isLoggable(tag, Log.DEBUG);
    }

    public static boolean isErrorEnabled() {
        return isLoggable("CXCP", Log.ERROR);
    }

    public static boolean isVerbose() {
        return isLoggable("CXCP", Log.VERBOSE);
    }

    public static void log(String tag, String message) {
        Log.e(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void warn(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    /** An empty or over-long tag counts as "CXCP", the camera pipe's tag. */
    private static boolean isLoggable(String tag, int level) {
        String checked = tag == null || tag.isEmpty() || tag.length() > 23 ? "CXCP" : tag;
        return Log.isLoggable(checked, level);
    }
}
