/*
 * Encoder that SubtitleParserFactory.configure registers for Message23, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message23Encoder implements Encoder {
    public static final Message23Encoder INSTANCE = new Message23Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
