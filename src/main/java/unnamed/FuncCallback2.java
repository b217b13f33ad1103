/*
 * Answers a scale command's MethodResult with the outcome of its write: {"success": true} when the
 * bytes went out, {"success": false} otherwise. kind names the command it was made for.
 */
package unnamed;

public final class FuncCallback2 implements ResultCallback2 {
    public final int kind;
    public final MethodResult result;
    public final PendingList pendingList;

    public FuncCallback2(int kind, MethodResult result, PendingList pendingList) {
        this.kind = kind;
        this.result = result;
        this.pendingList = pendingList;
    }

    @Override
    public void onResult(ConnectionState state) {
        ListUtils.sendResult(pendingList, state == ConnectionState.PP_SEND_SUCCESS, result);
    }
}
