/*
 * What a media event is about: the track type, its format and the media time span in microseconds.
 */
package unnamed;

public final class EventData {
    public final int trackType;
    public final Object format;
    public final long startTimeUs;
    public final long endTimeUs;

    public EventData(int trackType, Object format, long startTimeUs, long endTimeUs) {
        this.trackType = trackType;
        this.format = format;
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
    }
}
