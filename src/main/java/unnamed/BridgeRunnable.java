/*
 * Work a RingBridge posts on its handler: kind 3, once the phone's Bluetooth is back on, tries to
 * connect the ring again.
 */
package unnamed;

public final class BridgeRunnable implements Runnable {
    public final RingBridge bridge;
    public final int kind;

    public BridgeRunnable(RingBridge bridge, int kind) {
        this.bridge = bridge;
        this.kind = kind;
    }

    @Override
    public void run() {
        bridge.scheduleConnect(false);
    }
}
