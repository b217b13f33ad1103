/*
 * Forwards a failed load of a child media source, with its error and whether the load was
 * canceled, to the listener of the forwarder's Dispatcher.
 */
package unnamed;

import android.util.Pair;

import java.io.IOException;

public final class LoadErrorTask implements Runnable {
    public final ScratchBuffer forwarder;
    public final Pair pair;
    public final LoadInfo loadInfo;
    public final EventData eventData;
    public final IOException error;
    public final boolean wasCanceled;
    public final int kind;

    public LoadErrorTask(ScratchBuffer forwarder, Pair pair, LoadInfo loadInfo, EventData eventData, IOException error, boolean wasCanceled, int kind) {
        this.forwarder = forwarder;
        this.pair = pair;
        this.loadInfo = loadInfo;
        this.eventData = eventData;
        this.error = error;
        this.wasCanceled = wasCanceled;
        this.kind = kind;
    }

    @Override
    public void run() {
        AsyncCallback listener = (AsyncCallback) ((Dispatcher) forwarder.secondary).listener;
        listener.onLoadError((Integer) pair.first, (Request) pair.second, loadInfo, eventData, error, wasCanceled);
    }
}
