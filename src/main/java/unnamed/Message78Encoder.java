/*
 * Encoder that SubtitleParserFactory.configure registers for Message78, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message78Encoder implements Encoder {
    public static final Message78Encoder INSTANCE = new Message78Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
