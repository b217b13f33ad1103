/*
 * Encoder that SubtitleParserFactory.configure registers for Message149, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message149Encoder implements Encoder {
    public static final Message149Encoder INSTANCE = new Message149Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
