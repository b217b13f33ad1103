/*
 * An operation that was cancelled before it could run, with the reason.
 */
package unnamed;

import android.os.OperationCanceledException;

public final class CancelledOperationException extends OperationCanceledException {
    public CancelledOperationException(String message) {
        super(message);
    }
}
