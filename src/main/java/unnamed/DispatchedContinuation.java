/*
 * A continuation resumed through its dispatcher. When reused by cancellable continuations, its
 * reusable state (REUSABLE_STATE) holds the one that claimed it, CLAIMED while that happens, or
 * the cause that cancelled it.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class DispatchedContinuation implements Continuation {
    public static final AtomicReferenceFieldUpdater REUSABLE_STATE =
            AtomicReferenceFieldUpdater.newUpdater(DispatchedContinuation.class, Object.class, "reusableState");

    public final Continuation continuation;
    public volatile Object reusableState;

    public DispatchedContinuation(Continuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public CoroutineContext getContext() {
        return continuation.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        continuation.resumeWith(result);
    }
}
