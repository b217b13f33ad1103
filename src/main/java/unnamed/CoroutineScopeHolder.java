/*
 * Builds a coroutine scope from the given scope's context, adding a new root job and a dispatcher
 * that wraps callbackHandler. It also keeps a serial executor built over the given executor.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.Objects;
import java.util.concurrent.Executor;

public final class CoroutineScopeHolder {
    public final ContextScope repository;
    public final OrderedExecutor serialExecutor;
    public final ThreadLocal currentContext;
    public final ScopeCallback callbackHandler;
    public final ContextScope scope;

    public CoroutineScopeHolder(ContextScope scope, Executor executor, ContinuationWrapper continuationWrapper) {
        // executor must not be null; scope is also used below, so it must not be null either.
        Objects.requireNonNull(executor);
        this.repository = scope;
        // The main-looper Handler is created but not kept.
        new Handler(Looper.getMainLooper());
        this.serialExecutor = new OrderedExecutor(executor);
        this.currentContext = new ThreadLocal();
        // Must be created before the scope, because the dispatcher built on the next line wraps
        // it.
        this.callbackHandler = new ScopeCallback(1, this);
        ContinuationWrapper dispatcher = new ContinuationWrapper(this.callbackHandler);
        this.scope = ScopeFactory.create(scope.context.plus(new RootJob(null)).plus(dispatcher));
    }
}
