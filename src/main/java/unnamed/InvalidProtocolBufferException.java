/*
 * Bytes that are not a well-formed protocol message (protobuf's InvalidProtocolBufferException).
 */
package unnamed;

import java.io.IOException;

public class InvalidProtocolBufferException extends IOException {
    public InvalidProtocolBufferException(String message) {
        super(message);
    }
}
