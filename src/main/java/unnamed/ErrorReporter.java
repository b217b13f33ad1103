/*
 * Reports errors of the scale SDK code to the log: a message, or a caught exception with its
 * stack trace.
 */
package unnamed;

import android.util.Log;

public final class ErrorReporter {
    private static final String TAG = "ErrorReporter";

    private ErrorReporter() {
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }

    public static void report(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable.getMessage()), throwable);
    }

    public static void reportError(Throwable throwable) {
        report(throwable);
    }
}
