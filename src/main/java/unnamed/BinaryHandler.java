/*
 * A handler of the messages that arrive on one message channel, each answered through the reply
 * the host hands with it.
 */
package unnamed;

public interface BinaryHandler extends MessageHandler {
    void onMessage(Object message, ReplyAdapter reply);

    @Override
    default void handleMessage(Object message, ReplyAdapter reply) {
        onMessage(message, reply);
    }
}
