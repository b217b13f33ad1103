/*
 * A job that runs in a coroutine context: it hands its final state to onCompleted (the value) or
 * to handleJobException (a failure, and whether a parent already handled it).
 */
package unnamed;

public abstract class JobSupport extends AwaitState {
    public final CoroutineContext context;

    public JobSupport(CoroutineContext context, boolean active) {
        super(active);
        this.context = context;
    }

    public void handleJobException(boolean handled, Throwable cause) {
    }

    public void onCompleted(Object value) {
    }

    @Override
    public void onCompletionInternal(Object state) {
        if (state instanceof ResultFailure) {
            ResultFailure failure = (ResultFailure) state;
            handleJobException(failure.handled, failure.exception);
        } else {
            onCompleted(StateBoxes.unbox(state));
        }
    }
}
