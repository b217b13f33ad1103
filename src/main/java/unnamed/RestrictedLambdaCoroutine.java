/*
 * Starts a suspend lambda, with or without a receiver, under the empty context. The first resume
 * calls the lambda with this continuation; the second, after the lambda suspended, passes the
 * lambda's result on.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

public final class RestrictedLambdaCoroutine extends RestrictedSuspensionCoroutine {
    public final Object block;
    public final Object receiver;
    public int label;

    public RestrictedLambdaCoroutine(CompletionCallback block, Continuation completion) {
        super(completion);
        this.block = block;
        this.receiver = null;
    }

    public RestrictedLambdaCoroutine(SuspendFunction2 block, Object receiver, Continuation completion) {
        super(completion);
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
