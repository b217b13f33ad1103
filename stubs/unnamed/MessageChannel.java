/*
 * Stand-in for the Flutter engine's basic message channel (the host is not served by any
 * registry): sends values, encoded with the channel's codec, to the Dart side over the host
 * messenger, and decodes the answer for the reply.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class MessageChannel {
    public final Object messenger;
    public final String name;
    public final MessageCodec codec;
    public final Object taskQueue;

    // Takes one decoded answer from the Dart side.
    public interface Reply {
        void reply(Object reply);
    }

    public MessageChannel(Object messenger, String name, MessageCodec codec, Object taskQueue) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
        this.taskQueue = taskQueue;
    }

    public void send(Object message, Reply callback) {
        ByteBuffer encoded = codec.encodeMessage(message);
        ((MessageChannelHost) messenger).send(name, encoded, callback == null ? null
                : (BinaryReplyHandler) reply -> callback.reply(codec.decodeMessage(reply)));
    }
}
