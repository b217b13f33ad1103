/*
 * Hears a request's progress: a track's update at a time, a finished batch (start to end), a
 * partial chunk, the end of reading, and a frame to pass on.
 */
package unnamed;

public interface TrackEventListener {
    void onTrackUpdate(Request2 request, long time, int trackId, int key);

    void onBatchComplete(Request2 request, long start, long end);

    void onReadComplete(Request2 request, long time, ReadState state);

    void onChunk(Request2 request, long time, SampleChunk chunk);

    void onFrame(Frame frame);
}
