/*
 * Stand-in for the Flutter engine's binary messenger (the host is not served by any registry):
 * sends encoded messages to a named channel of the Dart side and installs the handler of the
 * messages that arrive on one, optionally on a task queue.
 */
package unnamed;

import java.nio.ByteBuffer;

public interface MessageChannelHost {
    void send(String channel, ByteBuffer message, BinaryReplyHandler callback);

    void setHandler(String channel, BinaryMessageHandler handler);

    void setHandlerOnQueue(String channel, BinaryMessageHandler handler, TaskQueueHandle taskQueue);
}
