/*
 * One-method action taking a ScopeContext and a coroutine Continuation, returning Object.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface SuspendAction {
    Object run(ScopeContext scopeContext, Continuation continuation);
}
