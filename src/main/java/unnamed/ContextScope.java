/*
 * Wraps a single ScopeContext as a ContextProvider, returning it unchanged from getContext and
 * naming it in toString as a CoroutineScope.
 */
package unnamed;

public final class ContextScope implements ContextProvider {

    public final ScopeContext context;

    public ContextScope(ScopeContext context) {
        this.context = context;
    }

    @Override
    public final ScopeContext getContext() {
        return this.context;
    }

    @Override
    public final String toString() {
        return "CoroutineScope(coroutineContext=" + this.context + ")";
    }
}
