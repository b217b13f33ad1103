/*
 * Stand-in for the Flutter engine's method codec (the host is not served by any registry): decodes
 * a method call (method name in primary, arguments in secondary) and encodes the answer envelopes.
 */
package unnamed;

import java.nio.ByteBuffer;

public interface MethodCodec {
    MultiPurposeHolder decodeMethodCall(ByteBuffer message);

    ByteBuffer encodeSuccessEnvelope(Object result);

    ByteBuffer encodeErrorEnvelope(String errorCode, String errorMessage, Object errorDetails);

    /**
     * The envelope for a handler that threw: code "error", the exception message, and its stack
     * trace as details.
     */
    default ByteBuffer encodeErrorEnvelope(String errorMessage, String stackTrace) {
        return encodeErrorEnvelope("error", errorMessage, stackTrace);
    }
}
