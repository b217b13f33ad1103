/*
 * Forwards a format event of a child media source to the listener of the forwarder's Dispatcher,
 * with the window index and request mapped into the parent's (the pair): kind 0 for a downstream
 * format change, kind 1 for discarded upstream data. LoadEventTask forwards load events the same
 * way.
 */
package unnamed;

import android.util.Pair;

public class EventTask implements Runnable {
    public final ScratchBuffer forwarder;
    public final Pair pair;
    public final EventData eventData;
    public final int kind;

    public EventTask(ScratchBuffer forwarder, Pair pair, EventData eventData, int kind) {
        this.forwarder = forwarder;
        this.pair = pair;
        this.eventData = eventData;
        this.kind = kind;
    }

    @Override
    public final void run() {
        AsyncCallback listener = (AsyncCallback) ((Dispatcher) forwarder.secondary).listener;
        deliver(listener, (Integer) pair.first, (Request) pair.second);
    }

    void deliver(AsyncCallback listener, int windowIndex, Request request) {
        if (kind == 0) {
            listener.onDownstreamFormatChanged(windowIndex, request, eventData);
        } else {
            listener.onUpstreamDiscarded(windowIndex, request, eventData);
        }
    }
}
