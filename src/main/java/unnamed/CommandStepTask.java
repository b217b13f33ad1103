/*
 * The failure handler of one ring write, picked by kind, told the failure message when the write
 * could not be sent: 0 the realtime sport push toggle, 1 the history delete after the host
 * persisted a batch, 2 and 8 the blood-oxygen reminder write and read-back, 3 a history chunk
 * delete, 4 the one-shot sport state read, 5 and 9 the sport control reads and write, 6 and 7 the
 * heart-rate reminder write and read-back.
 */
package unnamed;

import kotlin.Unit;

public final class CommandStepTask implements CompletionCallback {
    public final RingBridge bridge;
    public final int kind;

    public CommandStepTask(RingBridge bridge, int kind) {
        this.bridge = bridge;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        RingBridge bridge = this.bridge;
        String message = (String) value;
        switch (kind) {
            case 0:
                bridge.completeEnableRequest("RING_SPORT_LIVE_FAILED", message);
                break;
            case 1: {
                MethodResult result = bridge.historyAckResult;
                if (result != null) {
                    bridge.historyAckResult = null;
                    bridge.resetHistoryState();
                    result.error("RING_HISTORY_DELETE_FAILED", message, null);
                }
                break;
            }
            case 2:
            case 8:
                bridge.failFeatureVerify(message);
                break;
            case 3:
                bridge.abortHistory("RING_HISTORY_DELETE_FAILED", message);
                break;
            case 4: {
                MethodResult result = bridge.multiSportResult;
                bridge.multiSportResult = null;
                Runnable timeout = bridge.multiSportTimeout;
                if (timeout != null) {
                    bridge.handler.removeCallbacks(timeout);
                }
                bridge.multiSportTimeout = null;
                if (result != null) {
                    result.error("RING_SPORT_STATE_FAILED", message, null);
                }
                break;
            }
            case 5:
            case 9:
                bridge.replyError("RING_SPORT_WRITE_FAILED", message);
                break;
            default:
                bridge.failReminderVerify(message);
                break;
        }
        return Unit.INSTANCE;
    }
}
