/*
 * EncodedMessageInfo under the name that its callers use.
 */
package unnamed;

public final class RawMessageInfo extends EncodedMessageInfo {
    public RawMessageInfo(MessageDescriptor messageInfo, String encodedString, Object[] objects) {
        super(messageInfo, encodedString, objects);
    }
}
