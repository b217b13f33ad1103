/*
 * Adapts one reply to a channel call. Success and empty replies insert their value at index 0 of
 * the shared reply list and dispatch the whole list through the PluginBridge; errors dispatch a
 * wrapped error instead.
 */
package unnamed;

import java.util.ArrayList;

public final class ReplyChannelHandler implements ReplyHandler, ReplySink {
    public final int variant;
    public final PluginBridge channel;
    public final ArrayList replyList;

    public ReplyChannelHandler(ArrayList arrayList, PluginBridge pluginBridge, int i) {
        this.variant = i;
        this.replyList = arrayList;
        this.channel = pluginBridge;
    }

    @Override
    public void replySuccess(Object obj) {
        // Variant 0 expects a String and any other variant a Double; another type throws
        // ClassCastException before anything is dispatched. The list is changed in place, so each
        // call adds one more element at the front.
        switch (this.variant) {
            case 0:
                this.replyList.add(0, (String) obj);
                this.channel.dispatchValue(this.replyList);
                return;
            default:
                this.replyList.add(0, (Double) obj);
                this.channel.dispatchValue(this.replyList);
                return;
        }
    }

    @Override
    public final void replyError(KeyedException keyedException) {
        // Every variant sends the same wrapped error and leaves replyList untouched.
        switch (this.variant) {
            case 0:
                this.channel.dispatchValue(ReplyErrors.wrap(keyedException));
                return;
            case 1:
                this.channel.dispatchValue(ReplyErrors.wrap(keyedException));
                return;
            case 2:
                this.channel.dispatchValue(ReplyErrors.wrap(keyedException));
                return;
            default:
                this.channel.dispatchValue(ReplyErrors.wrap(keyedException));
                return;
        }
    }

    public void replyEmpty() {
        switch (this.variant) {
            case 1:
                this.replyList.add(0, null);
                this.channel.dispatchValue(this.replyList);
                return;
            default:
                this.replyList.add(0, null);
                this.channel.dispatchValue(this.replyList);
                return;
        }
    }
}
