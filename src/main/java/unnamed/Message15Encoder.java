/*
 * Encoder that SubtitleParserFactory.configure registers for Message15, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message15Encoder implements Encoder {
    public static final Message15Encoder INSTANCE = new Message15Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
