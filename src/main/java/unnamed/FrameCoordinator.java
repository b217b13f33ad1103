/*
 * A media source made of child sources: it maps a child's window index, request and media times
 * to its own, which are the same unless a subclass says otherwise, and holds the dispatchers of
 * its listeners.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public class FrameCoordinator {
    public final MediaEventDispatcher eventSink;
    public final MediaEventDispatcher drmSink;

    public FrameCoordinator() {
        eventSink = new MediaEventDispatcher(new CopyOnWriteArrayList(), 0, null);
        drmSink = new MediaEventDispatcher(new CopyOnWriteArrayList(), 0, null);
    }

    /** A dispatcher to this source's listeners for the request, at window index 0. */
    public MediaEventDispatcher createSink(Request request) {
        return new MediaEventDispatcher(eventSink.listeners, 0, request);
    }

    public Request resolveRequest(Object childId, Request request) {
        return request;
    }

    public int resolveIndex(int index, Object childId) {
        return index;
    }

    public long adjustTime(long mediaTimeMs, Object childId) {
        return mediaTimeMs;
    }
}
