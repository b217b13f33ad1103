/*
 * Encoder that SubtitleParserFactory.configure registers for Message10, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message10Encoder implements Encoder {
    public static final Message10Encoder INSTANCE = new Message10Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
