/*
 * InvalidProtocolBufferException under the name that its callers use.
 */
package unnamed;

public class InvalidProtocolException extends InvalidProtocolBufferException {
    public InvalidProtocolException(String message) {
        super(message);
    }
}
