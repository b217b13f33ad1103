/*
 * One listener object stands in for five callback interfaces and answers a pending request through
 * MethodResult. eventType is fixed at construction and decides which callbacks reply. Most replies
 * go through ReplyHelper.setFlag with a true or false outcome, while device info, text and Wi-Fi
 * lists use their own helpers. Callbacks whose switch has no cases ignore every type. Some types
 * are kept out of the general success and failure callbacks and answer only through paired start,
 * stop or result callbacks.
 */
package unnamed;

import java.util.ArrayList;

public final class MetricsEventListener implements ResultCallback2, ScanListener, UserCallback, DataListener, SpeedCallback {

    // Selects which request this listener answers.
    public final int eventType;
    /**
     * Handed to every ReplyHelper call together with callback; this class never reads it itself.
     */
    public final PendingList state;
    /**
     * Receives the reply; this class calls success on it directly only for device info.
     */
    public final MethodResult callback;

    public MetricsEventListener(int eventType, MethodResult callback, PendingList state) {
        this.eventType = eventType;
        this.state = state;
        this.callback = callback;
    }

    @Override
    public void onStatus(int status) {
        // No case is defined, so status updates never reply.
        switch (eventType) {

        }
    }

    @Override
    public void onMessage(String text) {
        switch (eventType) {

        }
    }

    @Override
    public void onFailure() {
        // Type 6 is skipped here because it answers through onStartSuccess and onStartFailure;
        // every other type replies false.
        switch (eventType) {
            case 6:
                break;
            default:
                ReplyHelper.setFlag(state, false, callback);
        }
    }

    @Override
    public void onStart() {
        switch (eventType) {

        }
    }

    @Override
    public void onDeviceInfo(DeviceInfo value) {
        // Only types 9 and 10 forward device info, both through ReplyHelper.select with the same
        // arguments.
        switch (eventType) {
            case 9:
                callback.success(ReplyHelper.select(state, value));
                break;

            case 10:
                callback.success(ReplyHelper.select(state, value));
                break;
        }
    }

    @Override
    public void onTextResult(String text) {
        switch (eventType) {
            case 11: {
                // A zero-length text is sent with has = false; any other text with has = true.
                boolean has = text.length() != 0;
                ReplyHelper.setText(state, text, has, callback);
                break;
            }
        }
    }

    @Override
    public void onSuccess() {
        // Mirrors onFailure: type 6 is skipped, every other type replies true.
        switch (eventType) {
            case 6:
                break;
            default:
                ReplyHelper.setFlag(state, true, callback);
        }
    }

    @Override
    public void onSendResult(ConnectionState state1) {
        // Every branch, default included, gives the same reply: true only for PP_SEND_SUCCESS,
        // false for any other state.
        switch (eventType) {
            case 0:
                ReplyHelper.setFlag(state, state1 == ConnectionState.PP_SEND_SUCCESS, callback);
                break;

            case 1:
                ReplyHelper.setFlag(state, state1 == ConnectionState.PP_SEND_SUCCESS, callback);
                break;

            case 2:
                ReplyHelper.setFlag(state, state1 == ConnectionState.PP_SEND_SUCCESS, callback);
                break;

            case 3:
                ReplyHelper.setFlag(state, state1 == ConnectionState.PP_SEND_SUCCESS, callback);
                break;

            case 7:
                ReplyHelper.setFlag(state, state1 == ConnectionState.PP_SEND_SUCCESS, callback);
                break;

            case 8:
                ReplyHelper.setFlag(state, state1 == ConnectionState.PP_SEND_SUCCESS, callback);
                break;

            case 23:
                ReplyHelper.setFlag(state, state1 == ConnectionState.PP_SEND_SUCCESS, callback);
                break;

            default:
                ReplyHelper.setFlag(state, state1 == ConnectionState.PP_SEND_SUCCESS, callback);
        }
    }

    @Override
    public void onStartSuccess() {
        switch (eventType) {
            case 6:
                ReplyHelper.setFlag(state, true, callback);
                break;
        }
    }

    @Override
    public void onResultFailure() {
        // Types 21 and 22 ignore this and answer through onStopSuccess and onStopFailure; every
        // other type, 24 included, replies false.
        switch (eventType) {
            case 21:
            case 22: {
                break;
            }
            case 24: {
                ReplyHelper.setFlag(state, false, callback);
                break;
            }
            default:
                ReplyHelper.setFlag(state, false, callback);
        }
    }

    @Override
    public void onCancel() {
        switch (eventType) {

        }
    }

    @Override
    public void onResultSuccess() {
        // Same split as onResultFailure, replying true instead.
        switch (eventType) {
            case 21:
            case 22: {
                break;
            }
            case 24: {
                ReplyHelper.setFlag(state, true, callback);
                break;
            }
            default:
                ReplyHelper.setFlag(state, true, callback);
        }
    }

    @Override
    public void onTimeout() {
        // Type 11 gets no reply on timeout; all other types reply false.
        switch (eventType) {
            case 11:
                break;
            default:
                ReplyHelper.setFlag(state, false, callback);
        }
    }

    @Override
    public void onValue(int value) {
        switch (eventType) {

        }
    }

    @Override
    public void onCommandResult(int a, int b) {
        // Only 15 and 16 reply, and only when a is 1; b == 0 means success, e.g. (1, 0) gives
        // true, (1, 5) false, (2, 0) no reply.
        switch (eventType) {
            case 9:
            case 10:
            case 12:
            case 13:
            case 14:
                break;

            case 15:
                if (a == 1) {
                    ReplyHelper.setFlag(state, b == 0, callback);
                }

                break;

            case 16:
                if (a == 1) {
                    ReplyHelper.setFlag(state, b == 0, callback);
                }
        }
    }

    @Override
    public void onSettingResult(int a, int b) {
        // Types 9 to 16 are ignored. Type 19 reverses the rule: with a = 1 it succeeds on b == 1,
        // while every other type succeeds on b == 0.
        switch (eventType) {
            case 9:
            case 10:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
                break;

            case 19:
                if (a == 1) {
                    ReplyHelper.setFlag(state, b == 1, callback);
                }

                break;

            default:

                if (a == 1) {
                    ReplyHelper.setFlag(state, b == 0, callback);
                }
        }
    }

    @Override
    public void onRecord(int typeA, int typeB, String account, String folder, String callId) {
        // Record events are ignored for every type.
        switch (eventType) {

        }
    }

    @Override
    public void onCount(int value) {
        switch (eventType) {

        }
    }

    @Override
    public void onListResult(ArrayList data) {
        // Every type except 11 sends the list through WifiListHelper.
        switch (eventType) {
            case 11: {
                break;
            }

            default:
                WifiListHelper.sendWifiList(data, callback);
        }
    }

    @Override
    public void onStopSuccess() {
        // Only types 21 and 22 reply here, both with true; they pair with onStopFailure.
        switch (eventType) {
            case 21:
                ReplyHelper.setFlag(state, true, callback);
                break;

            case 22:
                ReplyHelper.setFlag(state, true, callback);
        }
    }

    @Override
    public void onSyncResult(int a, int b) {
        // Types 12 to 14 reply when a is 1, with success on b == 0; types 9 and 10 are ignored.
        switch (eventType) {
            case 9:
                break;

            case 10:
                break;

            case 12: {
                if (a == 1) {
                    ReplyHelper.setFlag(state, b == 0, callback);
                }

                break;
            }

            case 13:
                if (a == 1) {
                    ReplyHelper.setFlag(state, b == 0, callback);
                }

                break;

            case 14:
                if (a == 1) {
                    ReplyHelper.setFlag(state, b == 0, callback);
                }
        }
    }

    @Override
    public void onEnd() {
        switch (eventType) {

        }
    }

    @Override
    public void onStartFailure() {
        // Only type 6 replies here, with false; it pairs with onStartSuccess.
        switch (eventType) {
            case 6:
                ReplyHelper.setFlag(state, false, callback);
                break;
        }
    }

    @Override
    public void onScanResults(ArrayList scanResults) {
        // Scan results are ignored; no case is defined.
        switch (eventType) {

        }
    }

    @Override
    public void onConfirmed() {
        // Every type replies true; case 4 and the default do the same thing.
        switch (eventType) {
            case 4:
                ReplyHelper.setFlag(state, true, callback);
                break;

            default:
                ReplyHelper.setFlag(state, true, callback);
        }
    }

    @Override
    public void onRejected() {
        // Every type replies false; case 4 and the default do the same thing.
        switch (eventType) {
            case 4:
                ReplyHelper.setFlag(state, false, callback);
                break;

            default:
                ReplyHelper.setFlag(state, false, callback);
        }
    }

    @Override
    public void onIdle() {
        switch (eventType) {

        }
    }

    @Override
    public void onStopFailure() {
        switch (eventType) {
            case 21:
                ReplyHelper.setFlag(state, false, callback);
                break;

            case 22:
                ReplyHelper.setFlag(state, false, callback);
                break;
        }
    }

    @Override
    public void onReady() {
        switch (eventType) {

        }
    }
}
