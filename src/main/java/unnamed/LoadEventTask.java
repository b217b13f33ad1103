/*
 * Forwards a load event of a child media source to the listener of the forwarder's Dispatcher,
 * with the window index and request mapped into the parent's (as EventTask does): kind 0 started,
 * 1 completed, 2 canceled.
 */
package unnamed;

import android.util.Pair;

public final class LoadEventTask extends EventTask {
    public final LoadInfo loadInfo;

    public LoadEventTask(ScratchBuffer forwarder, Pair pair, LoadInfo loadInfo, EventData eventData, int kind) {
        super(forwarder, pair, eventData, kind);
        this.loadInfo = loadInfo;
    }

    @Override
    void deliver(AsyncCallback listener, int windowIndex, Request request) {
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
