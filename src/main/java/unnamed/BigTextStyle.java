/*
 * One class for three roles, chosen by kind. Kind 0 is a notification's expanded text style, as
 * androidx's NotificationCompat.BigTextStyle: bigText is shown when the notification is expanded.
 * Kind 16 is the WebVTT decoder SubtitleParserFactory hands out; like the other text subtitle
 * decoders there it decodes no cues, since the app shows no subtitles, and new cues merge with
 * earlier ones (capacity 1). Other kinds carry the setup of an Ogg stream reader: format holds the
 * media format its headers describe, null until they are read.
 */
package unnamed;

public class BigTextStyle implements ByteStreamDecoder {
    public final int kind;
    public CharSequence bigText;
    public Object format;

    public BigTextStyle(int kind) {
        this.kind = kind;
    }

    // The flag is unused; it only tells this form apart.
    public BigTextStyle(int kind, boolean unused) {
        this.kind = kind;
    }

    @Override
    public final int getCapacity() {
        return 1;
    }

    @Override
    public final void decodeInto(byte[] bytes, int offset, int length, FocusState options, ItemConsumer output) {
    }
}
