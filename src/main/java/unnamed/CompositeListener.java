/*
 * Fans ResultListener callbacks out in one of three ways, fixed by the constructor used. Kind 0
 * keeps an ArrayList of real listeners and forwards every callback to each of them in order. Kind
 * 1 wraps a ResultQueue and handles only data, queuing it under the queue's lock. Kind 2 holds a
 * session weakly and re-sends data to every listener of every stream, wrapped with that stream's
 * tags. Because the type of delegates depends on kind, each method checks kind before casting;
 * onError, onHeadersReceived, onProgress and onClosed do nothing unless kind is 0.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * {@link ResultListener} that, depending on its kind, delegates to a list of other
 * {@link ResultListener Listeners}, feeds a result queue, or forwards results to the
 * listeners of a session's streams.
 */
public final class CompositeListener extends ResultListener {
    /**
     * An ArrayList for kind 0, a ResultQueue for kind 1, or a WeakReference to a CaptureSession
     * for kind 2; the casts in each method are only valid for the matching kind.
     */
    public final Object delegates;
    /**
     * Set once by the constructor: 0 for a list, 1 for a queue, 2 for a session.
     */
    public final int kind;

    /**
     * @param delegates The list of {@link ResultListener Listeners} to which all method invocations
     *                  will be delegated.
     */
    public CompositeListener(List<ResultListener> delegates) {
        kind = 0;
        // A new list is filled by copying, so later changes to the caller's list do not reach this
        // listener; for example, the input [a, NoOpListener, b] becomes [a, b].
        this.delegates = new ArrayList<>();
        for (ResultListener delegate : delegates) {
            // Ignore any placeholder {@code NoOpListener} instances.
            if (!(delegate instanceof NoOpListener)) {
                ((ArrayList) this.delegates).add(delegate);
            }
        }
    }

    @Override
    public void onError(int status) {
        if (kind == 0) {
            final ArrayList delegates = (ArrayList) this.delegates;
            int size = delegates.size();
            // The size is read once before the loop; a delegate that throws stops the remaining
            // delegates from being called.
            for (int i = 0; i < size; i++) {
                ((ResultListener) delegates.get(i)).onError(status);
            }
        }
    }

    public CompositeListener(ResultQueue eventStream) {
        kind = 1;
        this.delegates = eventStream;
    }

    @Override
    public final void onDataReceived(int threadId, FrameResult result) {
        switch (kind) {
            case 0: {
                final ArrayList delegates = (ArrayList) this.delegates;
                int size = delegates.size();
                for (int i = 0; i < size; i++) {
                    ((ResultListener) delegates.get(i)).onDataReceived(threadId, result);
                }
                break;
            }
            case 1: {
                ResultQueue eventStream = (ResultQueue) delegates;
                // The closed check and the put happen under the queue's lock, so a result that
                // arrives after close is dropped instead of queued.
                synchronized (eventStream.lock) {
                    if (!eventStream.closed) {
                        // The result is stored under its own key, and dispatchPending is called
                        // while the lock is still held.
                        eventStream.pending.put(result.getKey(), new QueuedResult(result));
                        eventStream.dispatchPending();
                    }
                }
                break;
            }
            default: {
                // Once the session has been collected, get returns null and the result is dropped
                // without error.
                CaptureSession session = (CaptureSession) (((WeakReference) delegates).get());
                if (session != null) {
                    for (SessionStream stream : (HashSet<SessionStream>) session.streams) {
                        for (ResultListener streamListener : (List<ResultListener>) stream.settings.config.listeners) {
                            // A new wrapper is made for each listener; each carries the stream's
                            // tags and -1 as its long value.
                            TaggedResult wrappedResult =
                                new TaggedResult(result, stream.settings.config.tags, -1L);
                            streamListener.onDataReceived(threadId, wrappedResult);
                        }
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onHeadersReceived(int n, ContinuationInterceptorKey interceptorKey) {
        if (kind == 0) {
            final ArrayList delegates = (ArrayList) this.delegates;
            int size = delegates.size();
            for (int i = 0; i < size; i++) {
                ((ResultListener) delegates.get(i)).onHeadersReceived(n, interceptorKey);
            }
        }
    }

    public CompositeListener(CaptureSession session) {
        kind = 2;
        // Held weakly, so this listener does not keep the session from being collected.
        this.delegates = new WeakReference<>(session);
    }

    @Override
    public void onProgress(int elapsed, int totalDuration) {
        if (kind == 0) {
            final ArrayList delegates = (ArrayList) this.delegates;
            int size = delegates.size();
            for (int i = 0; i < size; i++) {
                ((ResultListener) delegates.get(i)).onProgress(elapsed, totalDuration);
            }
        }
    }

    @Override
    public void onClosed(int status) {
        if (kind == 0) {
            final ArrayList delegates = (ArrayList) this.delegates;
            int size = delegates.size();
            for (int i = 0; i < size; i++) {
                ((ResultListener) delegates.get(i)).onClosed(status);
            }
        }
    }
}
