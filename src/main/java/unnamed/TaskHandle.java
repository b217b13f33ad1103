/*
 * The job of one launched coroutine: the completion the block resumes when it ends, cancel to
 * stop it before it starts, and whether it is done.
 */
package unnamed;

import android.util.Log;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class TaskHandle implements Continuation<Object> {
    public volatile boolean cancelled;
    public volatile boolean completed;

    public void cancel() {
        cancelled = true;
    }

    public boolean isActive() {
        return !cancelled && !completed;
    }

    @Override
    public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public void resumeWith(Object result) {
        completed = true;
        try {
            ResultKt.throwOnFailure(result);
        } catch (Throwable failure) {
            Log.e("Coroutines", "coroutine failed", failure);
        }
    }
}
