/*
 * One finished batch of a request, from start to end: data is the request's frame, entries the
 * per-stream completions the request's track map holds (by TrackId), result the time its buffers
 * advance to, and tracks the tracks it was written for.
 */
package unnamed;

import java.util.Set;

public final class StreamBatch {
    public final Request2 request;
    public final Object data;
    public final EntryList entries;
    public final long result;
    public final Set tracks;

    public StreamBatch(Request2 request, long start, long end, Set tracks) {
        this.request = request;
        this.data = request.getFrame();
        this.entries = new ArrayEntryList(request.getTrackMap().values().toArray());
        this.result = end;
        this.tracks = tracks;
    }
}
