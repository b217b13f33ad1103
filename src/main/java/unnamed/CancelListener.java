/*
 * Runs when a suspended call is cancelled. Kind 0 cancels the future the call was waiting for,
 * without interrupting it.
 */
package unnamed;

import java.util.concurrent.Future;

public final class CancelListener {
    public final int kind;
    public final Object target;

    public CancelListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public void invoke(Throwable cause) {
        ((Future) target).cancel(false);
    }
}
