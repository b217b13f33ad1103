/*
 * Callback that arms a measurement timeout on a RingBridge, but only if the connection attempt it
 * was created for is still the current one.
 */
package unnamed;

import kotlin.Unit;

public final class DelayedPostTask implements CommandCallback {
    public final long connectStartTimestamp;
    public final RingBridge owner;
    public final MeasureTimeoutTask task;
    public final long timeoutMillis;

    public DelayedPostTask(long connectStartTimestamp, RingBridge owner, MeasureTimeoutTask task, long timeoutMillis) {
        this.connectStartTimestamp = connectStartTimestamp;
        this.owner = owner;
        this.task = task;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public final Object invoke() {
        // Comparing the captured start timestamp with the bridge's current one drops callbacks
        // left over from an earlier connection; posting also needs measuring to be on and
        // measureKey to equal 3.
        long startTimestamp = this.connectStartTimestamp;
        RingBridge ringBridge = this.owner;
        if (startTimestamp == ringBridge.connectStartTimestamp && ringBridge.measuring) {
            Integer key = ringBridge.measureKey;
            if (key != null && key.intValue() == 3) {
                // The task is recorded on the bridge as its measureTimeoutTask before being posted
                // to run after timeoutMillis.
                ringBridge.measureTimeoutTask = this.task;
                ringBridge.handler.postDelayed(this.task, this.timeoutMillis);
            }
        }
        return Unit.INSTANCE;
    }
}
