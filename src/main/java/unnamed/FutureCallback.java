/*
 * Completion handler holding an awaited state, its finishing state, a child handle and a value; it
 * never handles cancel itself.
 */
package unnamed;

public final class FutureCallback extends CompletionHandlerNode {
    public final AwaitState future;
    public final FinishingState waiter;
    public final ChildHandle listener;
    public final Object value;

    public FutureCallback(AwaitState deferred, FinishingState job, ChildHandle handler, Object obj) {
        this.future = deferred;
        this.waiter = job;
        this.listener = handler;
        this.value = obj;
    }

    @Override
    public final boolean handlesCancel() {
        return false;
    }

    @Override
    public final void onCancellation(Throwable th) {
        // First tries the child after listener. If none attaches, the finishing list is closed and
        // the lookup runs once more. Only when that also fails is the finishing state finalized
        // with the value and the result passed to afterCompletion.
        ChildHandle state = AwaitState.nextChild(this.listener);
        AwaitState deferred = this.future;
        FinishingState job = this.waiter;
        Object obj = this.value;
        if (state != null && deferred.tryAttachChild(job, state, obj)) {
            return;
        }
        job.list.addLast(new ListClosed(2), 2);
        ChildHandle state2 = AwaitState.nextChild(this.listener);
        if (state2 != null && deferred.tryAttachChild(job, state2, obj)) {
            return;
        }
        deferred.afterCompletion(deferred.finalizeFinishingState(job, obj));
    }
}
