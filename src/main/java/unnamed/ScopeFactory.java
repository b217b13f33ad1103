/*
 * Makes coroutine scopes from a context, and cancels a scope's job.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * Builds a ContextScope by wrapping a context in ScopeContext; scopeOf does the same, and cancel
 * cancels the scope's RootJob.
 */
public final class ScopeFactory {
    public static ContextScope create(CoroutineContext context) {
        return new ContextScope(new ScopeContext(context));
    }

    public static ContextScope scopeOf(CoroutineContext context) {
        return create(context);
    }

    public static void cancel(ContextScope scope) {
        RootJob job = scope.context.get(RootJob.KEY);
        // A scope whose context holds no RootJob has nothing to cancel, so this throws instead.
        if (job == null) {
            throw new IllegalStateException("Scope cannot be cancelled because it does not have a job: " + scope);
        }
        job.cancel();
    }
}
