/*
 * A continuation with its own context. intercepted caches the continuation that the context's
 * interceptor wraps this one in, so the interceptor is asked only once.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public abstract class ContinuationImpl extends ContinuationWrapper {
    public final CoroutineContext _context;
    public Continuation intercepted;

    public ContinuationImpl(Continuation completion, CoroutineContext context) {
        super(completion);
        this._context = context;
    }

    public ContinuationImpl(Continuation completion) {
        this(completion, completion != null ? completion.getContext() : null);
    }

    @Override
    public CoroutineContext getContext() {
        return _context;
    }
}
