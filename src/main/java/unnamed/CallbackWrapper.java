/*
 * Send result of a scale toggle command (kind 25). The answer itself reaches the user callback
 * through the settings store, so only a failed send is logged here.
 */
package unnamed;

public final class CallbackWrapper implements ResultCallback2 {
    public final int kind;
    public final UserCallback userCallback;

    public CallbackWrapper(int kind, UserCallback userCallback) {
        this.kind = kind;
        this.userCallback = userCallback;
    }

    @Override
    public void onResult(ConnectionState state) {
        if (state != ConnectionState.PP_SEND_SUCCESS) {
            DebugLogger.log("send toggle command fail: " + state);
        }
    }
}
