/*
 * A seek map for a stream that cannot be sought, with a fixed duration (-9223372036854775807 when
 * the duration is unknown).
 */
package unnamed;

public class FixedListener implements Listener {
    public final long durationUs;

    public FixedListener(long durationUs) {
        this.durationUs = durationUs;
    }

    @Override
    public long getDuration() {
        return durationUs;
    }

    @Override
    public boolean getTracks() {
        return false;
    }
}
