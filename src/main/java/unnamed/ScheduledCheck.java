/*
 * The 3-second deadlines RingBridge posts for a parked caller. Kind 0: the ring did not answer a
 * battery read, so the caller gets -1 (unknown). Kind 1: the disconnect was not confirmed, so the
 * transport is torn down here and the waiting callers are settled by resetConnection.
 */
package unnamed;

public final class ScheduledCheck implements Runnable {
    public final RingBridge bridge;
    public final int kind;

    public ScheduledCheck(RingBridge bridge, int kind) {
        this.bridge = bridge;
        this.kind = kind;
    }

    @Override
    public void run() {
        RingBridge bridge = this.bridge;
        if (kind == 0) {
            if (bridge.batteryTimeout != this) {
                return;
            }
            bridge.batteryTimeout = null;
            MethodResult result = bridge.pendingBatteryResult;
            bridge.pendingBatteryResult = null;
            if (result != null) {
                result.success(-1);
            }
            return;
        }
        if (bridge.disconnectTimeout != this) {
            return;
        }
        bridge.disconnectTimeout = null;
        RingBridge.resetConnection(bridge, false, null, 4);
    }
}
