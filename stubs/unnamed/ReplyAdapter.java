/*
 * Stand-in for the Flutter engine's message-channel replies (the host is not served by any
 * registry), picking its role by kind. Kind 5 answers an incoming message: the value is encoded
 * with the codec of the MessageChannel held by the handler in first and handed to the binary reply
 * in second. Kind 28 unpacks a key event answer, {"handled": true|false}, and passes the flag to
 * the kind 27 adapter in target, which completes its Controller with it.
 */
package unnamed;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public final class ReplyAdapter implements MessageChannel.Reply {
    public final int kind;
    public final Object target;
    public final Object second;

    public ReplyAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.second = null;
    }

    public ReplyAdapter(Object first, Object second, int kind, boolean abstractOnly) {
        this.kind = kind;
        this.target = first;
        this.second = second;
    }

    /** reply under the name ChannelHandler answers by. */
    public void send(Object message) {
        reply(message);
    }

    @Override
    public void reply(Object message) {
        switch (kind) {
            case 5: {
                MessageChannel channel = (MessageChannel) ((MultiPurposeHolder) target).secondary;
                ((BinaryReplyHandler) second).onReply(channel.codec.encodeMessage(message));
                return;
            }
            case 27:
                ((Controller) target).complete((Boolean) message);
                return;
            default: {
                // A missing answer or one that can't be unpacked counts as not handled.
                boolean handled = false;
                if (message != null) {
                    try {
                        handled = ((JSONObject) message).getBoolean("handled");
                    } catch (JSONException e) {
                        Log.e("KeyEventChannel", "Unable to unpack JSON message: " + e);
                    }
                }
                ((ReplyAdapter) target).reply(handled);
            }
        }
    }
}
