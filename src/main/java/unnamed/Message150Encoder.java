/*
 * Encoder that SubtitleParserFactory.configure registers for Message150, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message150Encoder implements Encoder {
    public static final Message150Encoder INSTANCE = new Message150Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
