/*
 * Stand-in for the Flutter engine's message codec (the host is not served by any registry): turns
 * a message channel's values into bytes and back.
 */
package unnamed;

import java.nio.ByteBuffer;

public interface MessageCodec {
    ByteBuffer encodeMessage(Object message);

    Object decodeMessage(ByteBuffer message);
}
