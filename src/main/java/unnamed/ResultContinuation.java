/*
 * Continuation step that passes its input through: invokeSuspend rethrows a failed Result's
 * exception and otherwise returns the value unchanged.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class ResultContinuation extends ContinuationImpl {
    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        return obj;
    }

    public ResultContinuation(CoroutineContext context, Continuation continuation) {
        // The superclass takes the continuation first and the context second, the reverse of this
        // constructor's parameter order.
        super(continuation, context);
    }
}
