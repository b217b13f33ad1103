/*
 * A byte string to parse a message from (protobuf's ByteString), under the name that its callers
 * use.
 */
package unnamed;

public class rm extends Collection2 {
    public rm(byte[] bytes) {
        super(bytes);
    }
}
