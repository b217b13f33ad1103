/*
 * A byte string to parse a message from (protobuf's ByteString), under the name that its callers
 * use.
 */
package unnamed;

public class ByteData extends Collection2 {
    public ByteData(byte[] bytes) {
        super(bytes);
    }
}
