/*
 * Turns device connection and scan callbacks into a single ListUtils.complete call on a pending
 * task, passing a success flag and the MethodResult context. The state code chosen at construction
 * decides which events complete the task. Send results complete it for every state. State 2
 * completes on start (true) and finish (false) and ignores stop and disconnect. All other states
 * complete on stop (false) and disconnect (true). Device discovery, connecting, pause, resume and
 * cancel are ignored.
 */
package unnamed;

import java.util.ArrayList;

public final class SendResultHandler implements ResultCallback2, ScanListener {

    /**
     * Selects event handling. Only value 2 behaves differently; 0, 1 and 3 to 13 are handled the
     * same as any other value.
     */
    public final int state;
    public final PendingList task;
    public final MethodResult context;

    /**
     * The argument order is state, context, task, which differs from the field order.
     */
    public SendResultHandler(int state, MethodResult context, PendingList task) {
        this.state = state;
        this.task = task;
        this.context = context;
    }

    @Override
    public void onDevicesFound(ArrayList deviceQueue) {
    }

    @Override
    public void onSendResult(ConnectionState connectionState) {
        // Every branch does the same thing, so for any state the task completes with true only
        // when the send state is PP_SEND_SUCCESS and false for any other result.
        switch (state) {
            case 0:
                ListUtils.complete(task, connectionState == ConnectionState.PP_SEND_SUCCESS, context);
                break;
            case 1:
                ListUtils.complete(task, connectionState == ConnectionState.PP_SEND_SUCCESS, context);
                break;
            case 2:
                ListUtils.complete(task, connectionState == ConnectionState.PP_SEND_SUCCESS, context);
                break;
            case 3:
                ListUtils.complete(task, connectionState == ConnectionState.PP_SEND_SUCCESS, context);
                break;
            case 4:
                ListUtils.complete(task, connectionState == ConnectionState.PP_SEND_SUCCESS, context);
                break;
            case 5:
                ListUtils.complete(task, connectionState == ConnectionState.PP_SEND_SUCCESS, context);
                break;
            case 6:
                ListUtils.complete(task, connectionState == ConnectionState.PP_SEND_SUCCESS, context);
                break;
            case 7:
                ListUtils.complete(task, connectionState == ConnectionState.PP_SEND_SUCCESS, context);
                break;
            case 8:
                ListUtils.complete(task, connectionState == ConnectionState.PP_SEND_SUCCESS, context);
                break;
            case 9:
                ListUtils.complete(task, connectionState == ConnectionState.PP_SEND_SUCCESS, context);
                break;
            case 10:
                ListUtils.complete(task, connectionState == ConnectionState.PP_SEND_SUCCESS, context);
                break;
            default:
                ListUtils.complete(task, connectionState == ConnectionState.PP_SEND_SUCCESS, context);
        }

    }

    @Override
    public void onStop() {
        // Completes with false for every state except 2, whose branch does nothing.
        switch (state) {
            case 1:
                ListUtils.complete(task, false, context);
                break;
            case 2:
                break;
            case 12:
                ListUtils.complete(task, false, context);
                break;
            case 13:
                ListUtils.complete(task, false, context);
                break;
            default:
                ListUtils.complete(task, false, context);
        }
    }

    @Override
    public void onStart() {
        // Only state 2 treats a start event as success; all other states ignore it.
        switch (state) {
            case 2:
                ListUtils.complete(task, true, context);
                break;
            default:
        }
    }

    @Override
    public void onConnecting() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onFinish() {
        // Only state 2 reports failure when the flow finishes.
        switch (state) {
            case 2:
                ListUtils.complete(task, false, context);
                break;
            default:
        }

    }

    @Override
    public void onResume() {
    }

    @Override
    public void onDisconnect() {
        // Completes with true on disconnect for every state except 2, which relies on onStart and
        // onFinish instead.
        switch (state) {
            case 2:
                break;
            case 12:
                ListUtils.complete(task, true, context);
                break;
            case 13:
                ListUtils.complete(task, true, context);
                break;
            default:
                ListUtils.complete(task, true, context);
        }
    }

    @Override
    public void onCancel() {
    }

    // No-op hooks; nothing calls them.
    private void beforeBatch(ArrayList deviceQueue) {
    }

    private void afterBatch(ArrayList deviceQueue) {
    }

    private void beforeSend() {
    }

    private void afterSend() {
    }

    private void beforeConnect() {
    }

    private void afterConnect() {
    }

    private void beforeScan() {
    }

    private void afterScan() {
    }

    private void beforeSync() {
    }

    private void afterSync() {
    }

    private void beforeReset() {
    }

    private void afterReset() {
    }

    private void beforeUpdate() {
    }

    private void afterUpdate() {
    }

    private void beforeClear() {
    }

    private void afterClear() {
    }

    private void beforeRead() {
    }

    private void afterRead() {
    }

    private void beforeWrite() {
    }

    private void afterWrite() {
    }

    private void beforeBind() {
    }

    private void afterBind() {
    }

    private void beforeUnbind() {
    }

    private void afterUnbind() {
    }

    private void beforeQuery() {
    }

    private void afterQuery() {
    }

    private void beforeListSync(ArrayList syncDeviceList) {
    }

    private void afterListSync(ArrayList syncDeviceList) {
    }
}
