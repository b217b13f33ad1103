/*
 * An encoder of two kinds: a channel message codec, which turns a value into bytes and back, and
 * an object encoder, which writes a value's fields through an encoding context. Each implementor
 * fills in its own kind; the other methods throw UnsupportedOperationException.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;

public interface MessageEncoder extends ValueEncoder, MessageCodec {
    default ByteBuffer encode(Object message) {
        return encodeMessage(message);
    }

    @Override
    default ByteBuffer encodeMessage(Object message) {
        throw new UnsupportedOperationException("not a message codec");
    }

    @Override
    default Object decodeMessage(ByteBuffer message) {
        throw new UnsupportedOperationException("not a message codec");
    }

    @Override
    default void encode(Object value, Object context) throws IOException {
        throw new UnsupportedOperationException("not an object encoder");
    }
}
