/*
 * The period of a SilenceMediaSource: durationUs of silence.
 */
package unnamed;

public final class SilencePeriod implements PeriodHandle {
    public final long durationUs;

    public SilencePeriod(long durationUs) {
        this.durationUs = durationUs;
    }
}
