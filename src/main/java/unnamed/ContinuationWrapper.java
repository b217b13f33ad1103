/*
 * Base of the app's continuations, in two roles. As a continuation (built on a completion) it runs
 * invokeSuspend on each resume and hands a finished result or failure on to its completion; a
 * suspend lambda's own subclass overrides create to bind a fresh copy to its arguments. As a
 * dispatcher (built on an executor) it is the context's interceptor: every continuation it
 * intercepts resumes on that executor.
 */
package unnamed;

import java.util.concurrent.Executor;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

public class ContinuationWrapper implements Continuation, ContinuationInterceptor {
    // The continuation that receives this one's result; null in the dispatcher role.
    public final Continuation completion;
    // Where intercepted continuations resume; null in the continuation role.
    public final Executor executor;

    public ContinuationWrapper(Continuation completion) {
        this.completion = completion;
        this.executor = null;
    }

    public ContinuationWrapper(Executor executor) {
        this.completion = null;
        this.executor = executor;
    }

    public Continuation<Unit> create(Continuation completion) {
        throw new UnsupportedOperationException("create(Continuation) has not been overridden");
    }

    public Continuation<Unit> create(Object value, Continuation completion) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    public Object invokeSuspend(Object result) {
        throw new UnsupportedOperationException("invokeSuspend has not been overridden");
    }

    @Override
    public CoroutineContext getContext() {
        return completion.getContext();
    }

    // Runs invokeSuspend and passes its outcome up the chain of completions; a suspension stops
    // there until the next resume. Failures travel as the library's Result.Failure values.
    @Override
    public final void resumeWith(Object result) {
        ContinuationWrapper current = this;
        Object param = result;
        while (true) {
            Continuation next = current.completion;
            Object outcome;
            try {
                outcome = current.invokeSuspend(param);
                if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return;
                }
            } catch (Throwable exception) {
                outcome = ResultKt.createFailure(exception);
            }
            if (next instanceof ContinuationWrapper && ((ContinuationWrapper) next).completion != null) {
                current = (ContinuationWrapper) next;
                param = outcome;
            } else {
                next.resumeWith(outcome);
                return;
            }
        }
    }

    // Dispatcher role: the intercepted continuation's resumes run on the executor.
    @Override
    public <T> Continuation<T> interceptContinuation(Continuation<? super T> continuation) {
        Executor target = this.executor;
        return new Continuation<T>() {
            @Override
            public CoroutineContext getContext() {
                return continuation.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                target.execute(() -> continuation.resumeWith(result));
            }
        };
    }

    @Override
    public void releaseInterceptedContinuation(Continuation<?> continuation) {
    }

    @Override
    public CoroutineContext.Key<?> getKey() {
        return ContinuationInterceptor.Key;
    }

    @Override
    public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return ContinuationInterceptor.DefaultImpls.get(this, key);
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return ContinuationInterceptor.DefaultImpls.minusKey(this, key);
    }

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        return ContinuationInterceptor.DefaultImpls.fold(this, initial, operation);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return ContinuationInterceptor.DefaultImpls.plus(this, context);
    }
}
