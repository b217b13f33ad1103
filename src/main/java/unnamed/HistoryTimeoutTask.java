/*
 * The deadline of a history read (kind 4): if the sync for this key is still the current one, it
 * is reset and the waiting read is answered with RING_SYNC_TIMEOUT.
 */
package unnamed;

public final class HistoryTimeoutTask implements Runnable {
    public final RingBridge bridge;
    public final int key;
    public final int kind;

    public HistoryTimeoutTask(RingBridge bridge, int key, int kind) {
        this.bridge = bridge;
        this.key = key;
        this.kind = kind;
    }

    @Override
    public void run() {
        RingBridge bridge = this.bridge;
        Integer current = bridge.historyKey;
        if (bridge.historyAckTimeout != this || current == null || current.intValue() != key) {
            return;
        }
        MethodResult result = bridge.activityAckResult;
        bridge.activityAckResult = null;
        bridge.resetHistoryState();
        if (result != null) {
            bridge.handler.post(new ResultTask(result, kind));
        }
    }
}
