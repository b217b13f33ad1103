/*
 * The ring's heart-rate reminder: the high threshold in bpm, an optional low threshold and whether
 * the reminder is on. It is written as {enabled, threshold, low or 0xFF} and read back the same
 * way, so equals compares all three.
 */
package unnamed;

public final class HeartRateConfig {
    public final int thresholdBpm;
    public final Integer lowThresholdBpm;
    public final boolean enabled;

    public HeartRateConfig(int thresholdBpm, Integer lowThresholdBpm, boolean enabled) {
        this.thresholdBpm = thresholdBpm;
        this.lowThresholdBpm = lowThresholdBpm;
        this.enabled = enabled;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof HeartRateConfig)) {
            return false;
        }
        HeartRateConfig that = (HeartRateConfig) other;
        return thresholdBpm == that.thresholdBpm && ObjectsUtil.areEqual(lowThresholdBpm, that.lowThresholdBpm) && enabled == that.enabled;
    }

    @Override
    public int hashCode() {
        return (thresholdBpm * 31 + (lowThresholdBpm != null ? lowThresholdBpm.hashCode() : 0)) * 31 + (enabled ? 1 : 0);
    }
}
