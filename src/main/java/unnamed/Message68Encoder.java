/*
 * Encoder that SubtitleParserFactory.configure registers for Message68, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message68Encoder implements Encoder {
    public static final Message68Encoder INSTANCE = new Message68Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
