/*
 * Encoder that SubtitleParserFactory.configure registers for Message57, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message57Encoder implements Encoder {
    public static final Message57Encoder INSTANCE = new Message57Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
