/*
 * A handler of the messages that arrive on one message channel; it answers each through the
 * reply role of a PluginBridge, which wraps the reply the host hands with the message.
 */
package unnamed;

public interface ChannelMessageHandler extends MessageHandler {
    void dispatch(Object message, PluginBridge reply);

    @Override
    default void handleMessage(Object message, ReplyAdapter reply) {
        PluginBridge bridge = new PluginBridge();
        bridge.delegate = reply;
        dispatch(message, bridge);
    }
}
