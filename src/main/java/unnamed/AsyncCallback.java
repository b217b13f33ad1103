/*
 * Hears how the loads of a media source go, per window index and request.
 */
package unnamed;

import java.io.IOException;

/**
 * Receives the events of a media source's loads, each keyed by window index and request: load
 * started, completed, canceled and failed, plus upstream discards and downstream format changes.
 */
public interface AsyncCallback {
    void onUpstreamDiscarded(int windowIndex, Request request, EventData eventData);

    void onDownstreamFormatChanged(int windowIndex, Request request, EventData eventData);

    void onLoadStarted(int windowIndex, Request request, LoadInfo loadInfo, EventData eventData);

    void onLoadCompleted(int windowIndex, Request request, LoadInfo loadInfo, EventData eventData);

    void onLoadCanceled(int windowIndex, Request request, LoadInfo loadInfo, EventData eventData);

    void onLoadError(int windowIndex, Request request, LoadInfo loadInfo, EventData eventData, IOException error, boolean wasCanceled);
}
