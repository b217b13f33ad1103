/*
 * The job at the root of a coroutine scope (its parent may be null): an element of the scope's
 * context, found under KEY, that the scope's owner cancels to end it.
 */
package unnamed;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class RootJob extends AbstractCoroutineContextElement {
    public static final CoroutineContext.Key<RootJob> KEY = new CoroutineContext.Key<RootJob>() {};
    public final RootJob parent;
    public volatile boolean cancelled;

    public RootJob(RootJob parent) {
        super(KEY);
        this.parent = parent;
    }

    public final void cancel() {
        this.cancelled = true;
    }
}
