/*
 * Offsets a stream's timestamps so that they start at firstSampleTimestampUs.
 */
package unnamed;

public final class TimeAdjuster {
    public long firstSampleTimestampUs;

    public TimeAdjuster(long firstSampleTimestampUs) {
        this.firstSampleTimestampUs = firstSampleTimestampUs;
    }
}
