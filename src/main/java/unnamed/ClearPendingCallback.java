/*
 * Clears a shared pending slot when a completion fires, but only when the slot still refers to
 * this callback's owner.
 */
package unnamed;

import kotlin.Unit;

public final class ClearPendingCallback implements CompletionCallback {
    public final DeferredValue owner;
    public final PendingHolder completionState;

    public ClearPendingCallback(DeferredValue deferredValue, PendingHolder pendingHolder) {
        this.owner = deferredValue;
        this.completionState = pendingHolder;
    }

    @Override // unnamed.CompletionCallback
    public final Object invoke(Object obj) {
        DeferredValue deferredValue = this.completionState.current;
        // The check by identity keeps a newer DeferredValue, placed in the slot after this one,
        // from being cleared by a stale callback.
        if (this.owner == deferredValue) {
            this.completionState.current = null;
        }
        return Unit.INSTANCE;
    }
}
