/*
 * InvalidProtocolBufferException under the name that its callers use.
 */
package unnamed;

public class InvalidProtoException extends InvalidProtocolBufferException {
    public InvalidProtoException(String message) {
        super(message);
    }
}
