/*
 * The info table of LiteMessage: its default instance, the encoded field layout and the field
 * objects, decoded as EncodedMessageInfo decodes them.
 */
package unnamed;

public final class FieldTableInfo extends EncodedMessageInfo {
    public FieldTableInfo(MessageDescriptor messageInfo, String encodedString, Object[] objects) {
        super(messageInfo, encodedString, objects);
    }
}
