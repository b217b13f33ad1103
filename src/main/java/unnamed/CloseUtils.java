/*
 * Closes a resource after a failure: any exception from close is added to the original one as a
 * suppressed exception, so the original failure is the one that propagates.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;

public final class CloseUtils {
    private CloseUtils() {
    }

    public static void closeSuppressed(AutoCloseable closeable, Throwable cause) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Throwable closeFailure) {
            if (cause != null && cause != closeFailure) {
                cause.addSuppressed(closeFailure);
            }
        }
    }

    /**
     * Closes the resource; with no earlier failure a close exception propagates, otherwise it is
     * suppressed into that failure.
     */
    public static void closeFinally(Closeable closeable, Throwable cause) throws IOException {
        if (closeable == null) {
            return;
        }
        if (cause == null) {
            closeable.close();
            return;
        }
        closeSuppressed(closeable, cause);
    }
}
