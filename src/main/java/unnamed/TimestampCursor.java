/*
 * Declares start and end times in microseconds, moved forward by next.
 */
package unnamed;

public interface TimestampCursor {

    SampleTimeline DEFAULT_CLOCK = new SampleTimeline(13);

    long getStartTimeUs();

    long getEndTimeUs();

    boolean next();
}
