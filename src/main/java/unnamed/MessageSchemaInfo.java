/*
 * EncodedMessageInfo under the name that its callers use.
 */
package unnamed;

public final class MessageSchemaInfo extends EncodedMessageInfo {
    public MessageSchemaInfo(MessageDescriptor messageInfo, String encodedString, Object[] objects) {
        super(messageInfo, encodedString, objects);
    }
}
