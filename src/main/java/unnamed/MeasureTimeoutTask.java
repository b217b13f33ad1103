/*
 * Ends a measurement that ran out of time, in one of two roles. Kind 0 finishes a manual
 * measurement job as timed out, which the bridge ignores when the job is no longer its active
 * one. The other form ends the single heart rate run (measurement 3) started on the given
 * connection generation, if it is still running; intervalText names the run in the log.
 */
package unnamed;

import android.util.Log;

public final class MeasureTimeoutTask implements Runnable {
    public final int kind;
    public final RingBridge bridge;
    public final ActiveJob job;
    public final long generation;
    public final String intervalText;

    public MeasureTimeoutTask(int kind, RingBridge bridge, ActiveJob job) {
        this.kind = kind;
        this.bridge = bridge;
        this.job = job;
        this.generation = 0L;
        this.intervalText = null;
    }

    public MeasureTimeoutTask(long generation, RingBridge bridge, String intervalText) {
        this.kind = 1;
        this.bridge = bridge;
        this.job = null;
        this.generation = generation;
        this.intervalText = intervalText;
    }

    @Override
    public final void run() {
        RingBridge ringBridge = this.bridge;
        if (this.kind == 0) {
            ringBridge.finishMeasurement(this.job, "timedOut");
            return;
        }
        Integer key = ringBridge.measureKey;
        if (this.generation != ringBridge.connectStartTimestamp || !ringBridge.measuring || key == null || key.intValue() != 3) {
            return;
        }
        ringBridge.measureTimeoutTask = null;
        ringBridge.measuring = false;
        ringBridge.measureKey = null;
        ringBridge.measureStart = null;
        Log.i("RingBridge", this.intervalText.concat(" 超时结束"));
    }
}
