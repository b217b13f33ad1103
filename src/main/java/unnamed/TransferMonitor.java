/*
 * Measures the bandwidth of the transfers that TransferTrackers report to it: bytes and elapsed
 * time in total, the bytes and start time of the sample in progress, and a bitrate estimate (bits
 * per second) taken as the weighted median of recent samples. reportSample keeps the last sample.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;

public final class TransferMonitor {
    public final SampleTimeline clock = TimestampCursor.DEFAULT_CLOCK;
    public final Estimator estimator = new Estimator(2000);
    public int activeCount;
    public long startTime;
    public long pendingBytes;
    public long totalElapsedMs;
    public long totalBytes;
    public long bitrateEstimate = 1000000L;
    public int lastSampleElapsedMs;
    public long lastSampleBytes;
    public long lastSampleBitrateEstimate;

    public void reportSample(int elapsedMs, long bytes, long bitrateEstimate) {
        this.lastSampleElapsedMs = elapsedMs;
        this.lastSampleBytes = bytes;
        this.lastSampleBitrateEstimate = bitrateEstimate;
    }

    /**
     * Weighted median of the latest samples; once the weights add up to more than maxWeight, the
     * oldest samples lose weight until they fit.
     */
    public static final class Estimator {
        public final int maxWeight;
        public final ArrayList<float[]> samples = new ArrayList<>();
        public int totalWeight;

        public Estimator(int maxWeight) {
            this.maxWeight = maxWeight;
        }

        public void addSample(float value, int weight) {
            this.samples.add(new float[] {value, weight});
            this.totalWeight += weight;
            while (this.totalWeight > this.maxWeight) {
                float[] oldest = this.samples.get(0);
                int excess = this.totalWeight - this.maxWeight;
                if (oldest[1] <= excess) {
                    this.totalWeight -= (int) oldest[1];
                    this.samples.remove(0);
                } else {
                    oldest[1] -= excess;
                    this.totalWeight -= excess;
                }
            }
        }

        // NaN before any sample.
        public float currentEstimate() {
            ArrayList<float[]> byValue = new ArrayList<>(this.samples);
            Collections.sort(byValue, (a, b) -> Float.compare(a[0], b[0]));
            float desiredWeight = 0.5f * this.totalWeight;
            int accumulated = 0;
            for (float[] sample : byValue) {
                accumulated += (int) sample[1];
                if (accumulated >= desiredWeight) {
                    return sample[0];
                }
            }
            return byValue.isEmpty() ? Float.NaN : byValue.get(byValue.size() - 1)[0];
        }
    }
}
