/*
 * Starts a suspend lambda, with or without a receiver, under the completion's own context. The
 * first resume calls the lambda with this continuation; the second, after the lambda suspended,
 * passes the lambda's result on. RestrictedLambdaCoroutine is the same under the empty context.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public class ContextLambdaCoroutine extends ContinuationImpl {
    public final Object block;
    public final Object receiver;
    public int label;

    public ContextLambdaCoroutine(Continuation completion, CoroutineContext context, CompletionCallback block) {
        super(completion, context);
        this.block = block;
        this.receiver = null;
    }

    public ContextLambdaCoroutine(Continuation completion, CoroutineContext context, SuspendFunction2 block, Object receiver) {
        super(completion, context);
        this.block = block;
        this.receiver = receiver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (label) {
            case 0:
                label = 1;
                ResultKt.throwOnFailure(result);
                return block instanceof SuspendFunction2 ? ((SuspendFunction2) block).invoke(receiver, this) : ((CompletionCallback) block).invoke(this);
            case 1:
                label = 2;
                ResultKt.throwOnFailure(result);
                return result;
            default:
                throw new IllegalStateException("This coroutine had already completed");
        }
    }
}
