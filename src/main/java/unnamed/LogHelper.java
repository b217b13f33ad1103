/*
 * Logs an error message followed by a number, such as a GATT status.
 */
package unnamed;

import android.util.Log;

public final class LogHelper {
    private LogHelper() {
    }

    public static void logWithValue(String message, String tag, int value) {
        Log.e(tag, message + value);
    }
}
