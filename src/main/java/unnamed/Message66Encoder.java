/*
 * Encoder that SubtitleParserFactory.configure registers for Message66, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message66Encoder implements Encoder {
    public static final Message66Encoder INSTANCE = new Message66Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
