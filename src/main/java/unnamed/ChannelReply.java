/*
 * Reads the Dart side's answer to a message for its callback. Kind 2 is a call with no result: a
 * list of more than one element is an error (code, message, details), any other list a success,
 * and no list at all means the channel could not be reached.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;

public final class ChannelReply implements MessageChannel.Reply {
    public final SwitchingCallback callback;
    public final String channelName;
    public final int kind;

    public ChannelReply(SwitchingCallback callback, String channelName, int kind) {
        this.callback = callback;
        this.channelName = channelName;
        this.kind = kind;
    }

    @Override
    public final void reply(Object reply) {
        if (!(reply instanceof List)) {
            callback.onResult(new KeyedException("channel-error", "Unable to establish connection on channel: '" + channelName + "'.", ""));
            return;
        }
        List list = (List) reply;
        if (list.size() > 1) {
            callback.onResult(new KeyedException((String) list.get(0), (String) list.get(1), list.get(2)));
        } else {
            callback.onResult(Unit.INSTANCE);
        }
    }
}
