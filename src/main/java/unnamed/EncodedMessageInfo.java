/*
 * Holds a message descriptor, its encoded string and its objects, and decodes the first chars of
 * the string into flags as a variable-length integer. An empty string throws
 * StringIndexOutOfBoundsException at charAt(0).
 */
package unnamed;

public class EncodedMessageInfo {
    public final MessageDescriptor messageInfo;
    public final String encodedString;
    public final Object[] objects;
    public final int flags;

    public EncodedMessageInfo(final MessageDescriptor messageInfo,
            final String encodedString, final Object[] objects) {
        int runningValue;
        int shift;
        int pos;
        this.messageInfo = messageInfo;
        this.encodedString = encodedString;
        this.objects = objects;
        char character = encodedString.charAt(0);
        if (character < '\ud800') {
            flags = character;
            return;
        }
        // Chars at or above 0xD800 carry 13 bits each; the first smaller char ends the value.
        runningValue = character & 0x1fff;
        shift = 13;
        pos = 1;

        while (true) {
            int next = pos + 1;

            char nextChar = encodedString.charAt(pos);
            if (nextChar < '\ud800') {
                // The ending char is used whole, not masked. For example 0xE001 then 0x0002 gives
                // 1 | (2 << 13) = 16385.
                this.flags = runningValue | nextChar << shift;
                break;
            }

            runningValue |= (nextChar & 0x1fff) << shift;
            shift += 13;
            pos = next;
        }

    }
}
