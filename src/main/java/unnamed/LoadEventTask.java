/*
 * Forwards a load event of a child media source to the listener of the forwarder's Dispatcher,
 * with the window index and request mapped into the parent's: kind 0 started, 1 completed,
 * 2 canceled.
 */
package unnamed;

import android.util.Pair;

public final class LoadEventTask implements Runnable {
    public final ScratchBuffer forwarder;
    public final Pair pair;
    public final LoadInfo loadInfo;
    public final EventData eventData;
    public final int kind;

    public LoadEventTask(ScratchBuffer forwarder, Pair pair, LoadInfo loadInfo, EventData eventData, int kind) {
        this.forwarder = forwarder;
        this.pair = pair;
        this.loadInfo = loadInfo;
        this.eventData = eventData;
        this.kind = kind;
    }

    @Override
    public void run() {
        AsyncCallback listener = (AsyncCallback) ((Dispatcher) forwarder.secondary).listener;
        int windowIndex = (Integer) pair.first;
        Request request = (Request) pair.second;
        switch (kind) {
            case 0:
                listener.onLoadStarted(windowIndex, request, loadInfo, eventData);
                return;
            case 1:
                listener.onLoadCompleted(windowIndex, request, loadInfo, eventData);
                return;
            default:
                listener.onLoadCanceled(windowIndex, request, loadInfo, eventData);
        }
    }
}
