/*
 * Encoder that SubtitleParserFactory.configure registers for Message137, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message137Encoder implements Encoder {
    public static final Message137Encoder INSTANCE = new Message137Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
