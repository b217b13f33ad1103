/*
 * Encoder that SubtitleParserFactory.configure registers for Message77, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message77Encoder implements Encoder {
    public static final Message77Encoder INSTANCE = new Message77Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
