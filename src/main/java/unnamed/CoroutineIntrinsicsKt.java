/*
 * Builds coroutine continuations for suspend lambdas that take zero, one or two arguments besides
 * the continuation. createCoroutineUnintercepted reuses a lambda's own create when it is a
 * ContinuationWrapper. Otherwise it wraps the lambda, and picks a restricted wrapper when the
 * completion's context is the empty context. wrapWithContinuationImpl calls
 * IntrinsicsUtil.beforeCall with the lambda's arity, then invokes the lambda directly with a
 * wrapper from createInterceptedWrapper. intercepted looks up an interceptor in the context once
 * and caches the result.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public abstract class CoroutineIntrinsicsKt {
    public static <R, T> Continuation<Unit> createCoroutineUnintercepted(SuspendFunction2 suspendFunction2, R r, Continuation<? super T> continuation) {
        // A ContinuationWrapper builds its own continuation bound to r, so no extra wrapper object
        // is created.
        if (suspendFunction2 instanceof ContinuationWrapper) {
            return ((ContinuationWrapper) suspendFunction2).create(r, continuation);
        }
        CoroutineContext context = continuation.getContext();
        // This is an identity comparison with the singleton, so only that exact instance selects
        // the restricted form. Any other context is handed to the context-carrying wrapper.
        if (context == EmptyCoroutineContext.INSTANCE) {
            return new RestrictedLambdaCoroutine(suspendFunction2, r, continuation);
        }
        return new ContextLambdaCoroutine(continuation, context, suspendFunction2, r);
    }

    public static final <T> Continuation<Unit> createCoroutineUnintercepted(CompletionCallback completionCallback, Continuation<? super T> continuation) {
        if (completionCallback instanceof ContinuationWrapper) {
            return ((ContinuationWrapper) completionCallback).create(continuation);
        }
        CoroutineContext context = continuation.getContext();
        if (context == EmptyCoroutineContext.INSTANCE) {
            return new RestrictedLambdaCoroutine(completionCallback, continuation);
        }
        return new ContextLambdaCoroutine(continuation, context, completionCallback);
    }

    // Caches the intercepted continuation on the ContinuationImpl so it is created only once.
    public static <T> Continuation<T> intercepted(Continuation<? super T> continuation) {
        ContinuationImpl continuationImpl;
        if (continuation instanceof ContinuationImpl) {
            continuationImpl = (ContinuationImpl) continuation;
        } else {
            continuationImpl = null;
        }
        // A continuation that is not a ContinuationImpl comes back unchanged, and so does one
        // whose intercepted value is already cached.
        if (continuationImpl != null) {
            continuation = continuationImpl.intercepted;
            if (continuation == null) {
                CoroutineContext context = continuationImpl._context;
                ContinuationInterceptor interceptor = context.get(ContinuationInterceptor.Key);
                Continuation interceptedContinuation;
                // With no interceptor in the context, the continuation caches itself, so later
                // calls skip the context lookup.
                if (interceptor != null) {
                    interceptedContinuation = interceptor.interceptContinuation(continuationImpl);
                } else {
                    interceptedContinuation = continuationImpl;
                }
                continuationImpl.intercepted = interceptedContinuation;
                return interceptedContinuation;
            }
        }
        return (Continuation<T>) continuation;
    }

    public static final <T> Object wrapWithContinuationImpl(CompletionCallback completionCallback, Continuation<? super T> continuation) {
        ContinuationWrapper wrapper = createInterceptedWrapper(continuation);
        // The arity given to beforeCall counts every invoke argument, including the wrapper. Here
        // the wrapper is created before beforeCall, while the two- and three-argument overloads
        // create it afterwards.
        IntrinsicsUtil.beforeCall(1, completionCallback);
        return completionCallback.invoke(wrapper);
    }

    public static <R, T> Object wrapWithContinuationImpl(SuspendFunction2 suspendFunction2, R r, Continuation<? super T> continuation) {
        IntrinsicsUtil.beforeCall(2, suspendFunction2);
        return suspendFunction2.invoke(r, createInterceptedWrapper(continuation));
    }

    public static final <R, P, T> Object wrapWithContinuationImpl(SuspendFunction3 suspendFunction3, R r, P p, Continuation<? super T> continuation) {
        IntrinsicsUtil.beforeCall(3, suspendFunction3);
        return suspendFunction3.invoke(r, p, createInterceptedWrapper(continuation));
    }

    public static final ContinuationWrapper createInterceptedWrapper(Continuation continuation) {
        CoroutineContext context = continuation.getContext();
        // The empty context gets ThrowOnFailureCoroutine, which receives no context. Any other
        // context is passed on to ResultContinuation.
        if (context == EmptyCoroutineContext.INSTANCE) {
            return new ThrowOnFailureCoroutine(continuation);
        }
        return new ResultContinuation(context, continuation);
    }
}
