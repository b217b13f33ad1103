/*
 * Encoder that SubtitleParserFactory.configure registers for Message72, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message72Encoder implements Encoder {
    public static final Message72Encoder INSTANCE = new Message72Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
