/*
 * Stand-in for the Flutter engine's binary reply (the host is not served by any registry): takes
 * the encoded answer to one channel message, or null for none.
 */
package unnamed;

import java.nio.ByteBuffer;

public interface BinaryReplyHandler {
    void onReply(ByteBuffer reply);

    /** onReply under the name MultiPurposeHolder answers by. */
    default void reply(ByteBuffer reply) {
        onReply(reply);
    }
}
