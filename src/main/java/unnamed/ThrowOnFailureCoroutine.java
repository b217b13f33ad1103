/*
 * Restricted-suspension coroutine whose resume step rethrows if the incoming result is a failure,
 * and otherwise passes the value straight back.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ThrowOnFailureCoroutine extends RestrictedSuspensionCoroutine {
    public ThrowOnFailureCoroutine(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        kotlin.ResultKt.throwOnFailure(object);
        return object;
    }
}
