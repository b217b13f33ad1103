/*
 * Encoder that SubtitleParserFactory.configure registers for Message03, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message03Encoder implements Encoder {
    public static final Message03Encoder INSTANCE = new Message03Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
