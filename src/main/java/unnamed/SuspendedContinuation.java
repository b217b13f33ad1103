/*
 * A continuation that a suspending call can cancel and resume once. getResult returns the value
 * when the resume came first, and otherwise marks the call suspended and returns the suspension
 * marker; a later resume then goes on to the intercepted delegate. cancel resumes with a
 * CancellationException and runs the cancellation handler.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class SuspendedContinuation implements Continuation {
    private static final int UNDECIDED = 0;
    private static final int SUSPENDED = 1;
    private static final int RESUMED = 2;

    public final int resumeMode;
    public final Continuation delegate;
    public final CoroutineContext context;
    private int state = UNDECIDED;
    private boolean completed;
    private Object result;
    private CancelListener cancelHandler;

    public SuspendedContinuation(int resumeMode, Continuation delegate) {
        this.resumeMode = resumeMode;
        this.delegate = delegate;
        this.context = delegate.getContext();
    }

    @Override
    public CoroutineContext getContext() {
        return context;
    }

    // Makes the call cancellable; nothing has to be set up before it suspends.
    public void prepare() {
    }

    public synchronized void invokeOnCancellation(CancelListener handler) {
        this.cancelHandler = handler;
    }

    public Object getResult() {
        synchronized (this) {
            if (state == UNDECIDED) {
                state = SUSPENDED;
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }
        }
        ResultKt.throwOnFailure(result);
        return result;
    }

    public Object awaitResult() {
        return getResult();
    }

    @Override
    public void resumeWith(Object value) {
        synchronized (this) {
            if (completed) {
                return;
            }
            completed = true;
            if (state == UNDECIDED) {
                state = RESUMED;
                result = value;
                return;
            }
        }
        delegate.resumeWith(value);
    }

    /** The cause a cancelled parent job hands this continuation. */
    public Throwable getCancellationCause(Object job) {
        return new JobCancellationException(((AwaitState) job).getCancelMessage(), null, (Job) job);
    }

    /** Only a continuation resumed in the reusable mode (4) over a dispatched one is reused. */
    public boolean isReusable() {
        return resumeMode == 4 && delegate instanceof DispatchedContinuation;
    }

    /** This continuation holds no handle on a parent job, so there is nothing to dispose. */
    public void detachChild() {
    }

    public void cancel(Throwable cause) {
        CancelListener handler;
        synchronized (this) {
            if (completed) {
                return;
            }
            handler = cancelHandler;
        }
        CancellationException exception = new CancellationException("Continuation was cancelled");
        if (cause != null) {
            exception.initCause(cause);
        }
        resumeWith(ResultKt.createFailure(exception));
        if (handler != null) {
            handler.invoke(cause);
        }
    }
}
