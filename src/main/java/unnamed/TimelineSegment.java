/*
 * One element of a segment timeline: a segment's start time and duration, in timescale units.
 */
package unnamed;

public final class TimelineSegment {
    public final long startTime;
    public final long duration;

    public TimelineSegment(long startTime, long duration) {
        this.startTime = startTime;
        this.duration = duration;
    }
}
