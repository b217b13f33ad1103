/*
 * Work for a RingBridge, run on its handler. Kind 2 runs when the activity stops and tells the
 * bridge the app went to the background, as onResume tells it of the foreground.
 */
package unnamed;

public final class RingBridgeTask implements Runnable {
    public final RingBridge bridge;
    public final int kind;

    public RingBridgeTask(RingBridge bridge, int kind) {
        this.bridge = bridge;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            bridge.sendAppState("app_background");
        }
    }
}
