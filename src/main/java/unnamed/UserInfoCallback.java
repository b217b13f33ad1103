/*
 * Send result of a user-info exchange with the scale. Wrapping a callback, it passes the result
 * on. Built on the sync delegate (kind 1) it follows the user payload packets: the scale answers
 * them through the notify handler, so only a failed send is logged here.
 */
package unnamed;

public class UserInfoCallback implements ResultCallback2 {
    public final int kind;
    public final Object target;

    public UserInfoCallback(ResultCallback2 callback) {
        this.kind = 0;
        this.target = callback;
    }

    public UserInfoCallback(ScaleSyncDelegate delegate, int kind) {
        this.kind = kind;
        this.target = delegate;
    }

    @Override
    public void onResult(ConnectionState state) {
        switch (kind) {
            case 0:
                ResultCallback2 callback = (ResultCallback2) target;
                if (callback != null) {
                    callback.onResult(state);
                }
                return;
            default:
                if (state != ConnectionState.PP_SEND_SUCCESS) {
                    DebugLogger.log("send user info payload fail: " + state);
                }
        }
    }
}
