/*
 * Hands an awaited job's result on once the job completes. Kind 0 selects a SelectRegistration
 * with the job's state (its value, or the ResultFailure); kind 1 resumes a suspended continuation
 * with the value, or with the failure's exception.
 */
package unnamed;

import kotlin.ResultKt;

public final class AwaitResumeHandler extends CompletionHandlerNode {
    public final AwaitState awaited;
    public final Object target;
    public final int kind;

    public AwaitResumeHandler(AwaitState awaited, Object target, int kind) {
        this.awaited = awaited;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final boolean handlesCancel() {
        return false;
    }

    @Override
    public final void onCancellation(Throwable cause) {
        Object state = awaited.state;
        switch (kind) {
            case 0:
                ((SelectRegistration) target).trySelect(state instanceof ResultFailure ? state : StateBoxes.unbox(state));
                return;
            default:
                ((SuspendedContinuation) target).resumeWith(state instanceof ResultFailure ? ResultKt.createFailure(((ResultFailure) state).exception) : StateBoxes.unbox(state));
        }
    }
}
