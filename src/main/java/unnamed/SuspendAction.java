/*
 * One-method action taking a ValueCollector and a coroutine Continuation, returning Object.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface SuspendAction {
    Object run(ValueCollector scopeContext, Continuation continuation);
}
