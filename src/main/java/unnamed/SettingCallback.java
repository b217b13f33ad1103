/*
 * Answers a setting command (the user's age, kind 5) once the scale acknowledged it: {"success":
 * flag}.
 */
package unnamed;

public final class SettingCallback implements ResultCallback2 {
    public final int kind;
    public final PendingList pendingList;
    public final MethodResult result;

    public SettingCallback(int kind, PendingList pendingList, MethodResult result) {
        this.kind = kind;
        this.pendingList = pendingList;
        this.result = result;
    }

    @Override
    public void onResult(ConnectionState state) {
        ListUtils.sendResult(pendingList, state == ConnectionState.PP_SEND_SUCCESS, result);
    }
}
