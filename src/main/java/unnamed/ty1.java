/*
 * EncodedMessageInfo under the name that its callers use.
 */
package unnamed;

public final class ty1 extends EncodedMessageInfo {
    public ty1(MessageDescriptor messageInfo, String encodedString, Object[] objects) {
        super(messageInfo, encodedString, objects);
    }
}
