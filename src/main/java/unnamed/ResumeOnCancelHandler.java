/*
 * Completion handler attached to a suspended continuation, with two behaviours chosen by kind.
 * Kind 0 reports itself as in-place. On cancellation it takes the cause from the parent job,
 * settles a reusable continuation's shared slot with compare-and-set instead of locks, then
 * cancels; it calls detachChild only when the continuation is not reusable. Any other kind resumes
 * the owner with Unit when it fires.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ResumeOnCancelHandler extends CompletionNode {
    public final int kind;
    public final SuspendedContinuation owner;

    public ResumeOnCancelHandler(SuspendedContinuation cancellableContinuation, int i) {
        super();
        this.kind = i;
        this.owner = cancellableContinuation;
    }

    @Override // unnamed.CompletionNode
    public final boolean isInPlace() {
        switch (this.kind) {
            case 0:
                return true;
            default:
                return false;
        }
    }

    @Override // unnamed.CompletionNode
    public final void onCancelled(Throwable th) {
        switch (this.kind) {
            case 0:
                SuspendedContinuation cancellableContinuation = this.owner;
                Throwable cause = cancellableContinuation.getCancellationCause(getJob());
                if (cancellableContinuation.isReusable()) {
                    Continuation continuation = cancellableContinuation.delegate;
                    AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = DispatchedContinuation.REUSABLE_STATE;
                    DispatchedContinuation dispatchedContinuation = (DispatchedContinuation) continuation;
                    // Hand the cause to a claimed slot, or clear the slot before cancelling
                    claim:
                    while (true) {
                        // The slot is read again on each pass, because another thread may change
                        // it between the read and the compare-and-set.
                        Object obj = atomicReferenceFieldUpdater.get(dispatchedContinuation);
                        MarkerSymbol marker = ContinuationMarkers.CLAIMED;
                        // When the slot holds the CLAIMED marker, the cause is swapped in and the
                        // method returns without cancelling here. The inner loop retries only
                        // while the marker is still there; otherwise control goes back to the top
                        // to look at the new value.
                        if (Intrinsics.areEqual(obj, marker)) {
                            do {
                                if (atomicReferenceFieldUpdater.compareAndSet(dispatchedContinuation, marker, cause)) {
                                    return;
                                }
                            } while (atomicReferenceFieldUpdater.get(dispatchedContinuation) == marker);
                            continue;
                        }
                        // A Throwable already in the slot means a cause was handed over before, so
                        // nothing more is done.
                        if (obj instanceof Throwable) {
                            return;
                        }
                        // Any other value is cleared to null. Success breaks out to cancel below,
                        // and a changed slot sends control back to the top.
                        do {
                            if (atomicReferenceFieldUpdater.compareAndSet(dispatchedContinuation, obj, null)) {
                                break claim;
                            }
                        } while (atomicReferenceFieldUpdater.get(dispatchedContinuation) == obj);
                    }
                }
                // Non-reusable continuations reach this point at once, and reusable ones only
                // after their slot was cleared.
                cancellableContinuation.cancel(cause);
                if (!cancellableContinuation.isReusable()) {
                    cancellableContinuation.detachChild();
                }
                return;
            default:
                // Resumes with Unit.INSTANCE as the success value, whatever throwable was passed
                // in.
                this.owner.resumeWith(Unit.INSTANCE);
                return;
        }
    }
}
