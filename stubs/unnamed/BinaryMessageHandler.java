/*
 * Stand-in for the Flutter engine's binary message handler (the host is not served by any
 * registry): what a channel registers to receive encoded messages, answering through the reply.
 */
package unnamed;

import java.nio.ByteBuffer;

public interface BinaryMessageHandler {
    void onMessage(ByteBuffer message, BinaryReplyHandler reply);
}
