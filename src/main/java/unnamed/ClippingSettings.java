/*
 * How a media item is clipped: it starts at 0 and ends at endPositionMs, taken from the builder's
 * time (Long.MIN_VALUE, the end of the source, for a builder of kind 1).
 */
package unnamed;

public final class ClippingSettings {
    public final long startPositionMs;
    public final long endPositionMs;

    public ClippingSettings(ElapsedTimer builder) {
        this.startPositionMs = 0L;
        this.endPositionMs = builder.startTime;
    }
}
