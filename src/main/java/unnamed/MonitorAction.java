/*
 * The failure handler of a monitoring item's write (kind 8, the update) or read-back (kind 9):
 * while the monitoring setup is still running, the setup fails with the write's message.
 */
package unnamed;

import kotlin.Unit;

public final class MonitorAction implements CompletionCallback {
    public final int kind;
    public final RingBridge bridge;
    public final Object item;

    public MonitorAction(int kind, RingBridge bridge, Object item) {
        this.kind = kind;
        this.bridge = bridge;
        this.item = item;
    }

    @Override
    public Object invoke(Object value) {
        if (bridge.activeSessionRequest != null) {
            bridge.failMonitoringVerify((String) value);
        }
        return Unit.INSTANCE;
    }
}
