/*
 * Encoder that SubtitleParserFactory.configure registers for Message148, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message148Encoder implements Encoder {
    public static final Message148Encoder INSTANCE = new Message148Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
