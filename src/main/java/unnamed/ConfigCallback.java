/*
 * Routes results from a configuration session back to a pending method call. kind decides which
 * callback acts: kinds 0 to 2 answer onSessionEvent and kinds 3 to 5 answer onMessage, and
 * behaviour is identical within each group. Any other kind ignores both callbacks. Replies go
 * through ListUtils with the stored list and MethodResult.
 */
package unnamed;

public final class ConfigCallback extends SessionCallbacks {
    public final PendingList callback;
    public final MethodResult handler;
    /**
     * Fixed at construction; selects which of the two callbacks replies, and with the same logic
     * in every case of its group.
     */
    public final int kind;

    public ConfigCallback(int kind, MethodResult handler, PendingList callback){
        super();
        this.kind = kind;
        this.callback = callback;
        this.handler = handler;
    }

    @Override
    public void onSessionEvent(ConfigState state, String message) {
        int kind = this.kind;
        PendingList list = this.callback;
        MethodResult result = this.handler;
        switch (kind) {
            case 0: {
                // Success replies true with an empty message and code 0.
                if (state == ConfigState.CONFIG_STATE_SUCCESS) {
                    ListUtils.replyResult(list, true, "", 0, result);
                    return;
                }
                // An EXIT state sends no reply at all.
                if (state == ConfigState.CONFIG_STATE_EXIT) {
                    return;
                }
                // Any other state, including one not handled above, replies false with the
                // session's message and code -1.
                ListUtils.replyResult(list, false, message, -1, result);
                return;
            }
            case 1: {
                if (state == ConfigState.CONFIG_STATE_SUCCESS) {
                    ListUtils.replyResult(list, true, "", 0, result);
                    return;
                }
                if (state == ConfigState.CONFIG_STATE_EXIT) {
                    return;
                }
                ListUtils.replyResult(list, false, message, -1, result);
                return;
            }
            case 2: {
                if (state == ConfigState.CONFIG_STATE_SUCCESS) {
                    ListUtils.replyResult(list, true, "", 0, result);
                    return;
                }
                if (state == ConfigState.CONFIG_STATE_EXIT) {
                    return;
                }
                ListUtils.replyResult(list, false, message, -1, result);
                return;
            }
            default: {
                return;
            }
        }
    }

    @Override
    public void onMessage(String message) {
        int kind = this.kind;
        MethodResult result = this.handler;
        boolean fallbackChecked = false;
        PendingList list = this.callback;
        switch (kind) {
            case 3: {
                // The flag is true exactly when the message is non-empty, because fallbackChecked
                // is always false; for example, "" gives false and "ok" gives true.
                ListUtils.replyMessage(
                    list,
                    message,
                    !(message.length() == 0 ? true : fallbackChecked),
                    result
                );
                break;
            }
            case 4: {
                ListUtils.replyMessage(
                    list,
                    message,
                    !(message.length() == 0 ? true : fallbackChecked),
                    result
                );
                break;
            }
            case 5: {
                ListUtils.replyMessage(
                    list,
                    message,
                    !(message.length() == 0 ? true : fallbackChecked),
                    result
                );
                break;
            }
            default: {
                break;
            }
        }
    }
}
