/*
 * Encoder that SubtitleParserFactory.configure registers for Message19, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message19Encoder implements Encoder {
    public static final Message19Encoder INSTANCE = new Message19Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
