/*
 * Work RingBridge posts to its handler. Kind 1 pushes the reminders of a health alert config to
 * the ring once it is ready.
 */
package unnamed;

public final class BridgeTask implements Runnable {
    public final int kind;
    public final RingBridge bridge;
    public final Object argument;

    public BridgeTask(int kind, RingBridge bridge, Object argument) {
        this.kind = kind;
        this.bridge = bridge;
        this.argument = argument;
    }

    @Override
    public void run() {
        bridge.applyServiceReminders((HealthAlertConfig) argument);
    }
}
