/*
 * A frame whose streams complete one by one: pendingStreams counts those not finished yet.
 */
package unnamed;

public final class FrameStream extends FrameRecord {
    public final Counter pendingStreams;

    public FrameStream(int streamCount) {
        this.pendingStreams = new Counter(streamCount);
    }
}
