/*
 * Encoder that SubtitleParserFactory.configure registers for Message125, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message125Encoder implements Encoder {
    public static final Message125Encoder INSTANCE = new Message125Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
