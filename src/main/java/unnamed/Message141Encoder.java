/*
 * Encoder that SubtitleParserFactory.configure registers for Message141, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message141Encoder implements Encoder {
    public static final Message141Encoder INSTANCE = new Message141Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
