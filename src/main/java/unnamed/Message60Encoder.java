/*
 * Encoder that SubtitleParserFactory.configure registers for Message60, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message60Encoder implements Encoder {
    public static final Message60Encoder INSTANCE = new Message60Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
