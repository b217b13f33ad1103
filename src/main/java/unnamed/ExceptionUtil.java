/*
 * Logs an exception that a caller catches and cannot act on.
 */
package unnamed;

import android.util.Log;

public final class ExceptionUtil {
    public static void handle(Throwable error) {
        Log.e("ExceptionUtil", "Unexpected exception", error);
    }
}
