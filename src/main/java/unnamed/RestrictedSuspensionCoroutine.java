/*
 * Base for coroutines with restricted suspension. The constructor accepts only a null
 * continuation, or one whose context is EmptyCoroutineContext, and otherwise reports an argument
 * failure. getContext always answers EmptyCoroutineContext.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public abstract class RestrictedSuspensionCoroutine extends ContinuationWrapper {
    public RestrictedSuspensionCoroutine(Continuation continuation) {
        super(continuation);
        // The early return covers both allowed cases. Any other context falls through to the
        // failure.
        if (continuation == null || continuation.getContext() == EmptyCoroutineContext.INSTANCE) return;
        LocationMethodHandler.failArgument("Coroutines with restricted suspension must have EmptyCoroutineContext");
        throw null;
    }

    @Override
    public final CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
