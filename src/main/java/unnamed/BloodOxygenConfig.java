/*
 * The ring's low blood-oxygen reminder: the threshold in percent and whether it is on, written and
 * read back as {enabled, threshold}.
 */
package unnamed;

public final class BloodOxygenConfig {
    public final int thresholdPercent;
    public final boolean enabled;

    public BloodOxygenConfig(int thresholdPercent, boolean enabled) {
        this.thresholdPercent = thresholdPercent;
        this.enabled = enabled;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof BloodOxygenConfig)) {
            return false;
        }
        BloodOxygenConfig that = (BloodOxygenConfig) other;
        return thresholdPercent == that.thresholdPercent && enabled == that.enabled;
    }

    @Override
    public int hashCode() {
        return thresholdPercent * 31 + (enabled ? 1 : 0);
    }
}
