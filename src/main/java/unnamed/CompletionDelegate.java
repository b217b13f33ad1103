/*
 * A channel with no bound on its elements. resume offers an element (Unit when it was queued, a
 * ResultFailure with the close cause once closed), and tryResume sends one, throwing once closed.
 * tryComplete closes it, or cancels it and drops the queued elements; only the first close counts,
 * and it calls the close handler: the slot that HANDLER_UPDATER updates holds the handler, or a
 * HandlerStates marker.
 */
package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public class CompletionDelegate implements Completable {
    public static final AtomicReferenceFieldUpdater HANDLER_UPDATER = AtomicReferenceFieldUpdater.newUpdater(CompletionDelegate.class, Object.class, "closeHandler");

    public volatile Object closeHandler;
    public final ConcurrentLinkedQueue elements = new ConcurrentLinkedQueue();
    private boolean closed;
    private Throwable cause;

    @Override
    public Object resume(Object element) {
        synchronized (this) {
            if (!closed) {
                elements.add(element);
                return Unit.INSTANCE;
            }
        }
        return new ResultFailure(false, cause);
    }

    @Override
    public Object tryResume(Object element, Continuation continuation) {
        Object result = resume(element);
        if (result instanceof ResultFailure) {
            Throwable closeCause = closeCause();
            throw closeCause instanceof RuntimeException ? (RuntimeException) closeCause : new IllegalStateException("Channel was closed", closeCause);
        }
        return result;
    }

    public final boolean tryComplete(boolean cancel, Throwable cause) {
        synchronized (this) {
            if (closed) {
                return false;
            }
            closed = true;
            this.cause = cause;
            if (cancel) {
                elements.clear();
            }
        }
        while (true) {
            Object handler = HANDLER_UPDATER.get(this);
            if (handler == null) {
                if (HANDLER_UPDATER.compareAndSet(this, null, HandlerStates.HANDLER_PENDING)) {
                    return true;
                }
            } else if (handler == HandlerStates.HANDLER_PENDING || handler == HandlerStates.HANDLER_INVOKED) {
                return true;
            } else if (HANDLER_UPDATER.compareAndSet(this, handler, HandlerStates.HANDLER_INVOKED)) {
                ((CompletionHandler) handler).invoke(cause);
                return true;
            }
        }
    }

    // The cause it was closed with; null while open or after a normal close.
    public final synchronized Throwable closeCause() {
        return cause;
    }
}
