/*
 * Encoder that SubtitleParserFactory.configure registers for Message25, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message25Encoder implements Encoder {
    public static final Message25Encoder INSTANCE = new Message25Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
