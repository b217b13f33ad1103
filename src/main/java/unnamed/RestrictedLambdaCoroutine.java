/*
 * Starts a suspend lambda, with or without a receiver, under the empty context. The first resume
 * calls the lambda with this continuation; the second, after the lambda suspended, passes the
 * lambda's result on (ContextLambdaCoroutine's steps, with the empty context as its own).
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;

public final class RestrictedLambdaCoroutine extends ContextLambdaCoroutine {
    public RestrictedLambdaCoroutine(CompletionCallback block, Continuation completion) {
        super(completion, EmptyCoroutineContext.INSTANCE, block);
    }

    public RestrictedLambdaCoroutine(SuspendFunction2 block, Object receiver, Continuation completion) {
        super(completion, EmptyCoroutineContext.INSTANCE, block, receiver);
    }
}
