/*
 * What a video renderer tracks of the frames it released: the first-frame state (3 once a frame
 * has been rendered), the clock it reads, and when the last frame was rendered (elapsed realtime,
 * microseconds).
 */
package unnamed;

public final class FrameCounters {
    public int firstFrameState;
    public final SampleTimeline clock = TimestampCursor.DEFAULT_CLOCK;
    public long lastRenderRealtimeUs = -9223372036854775807L;
}
