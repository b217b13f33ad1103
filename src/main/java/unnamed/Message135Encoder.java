/*
 * Encoder that SubtitleParserFactory.configure registers for Message135, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message135Encoder implements Encoder {
    public static final Message135Encoder INSTANCE = new Message135Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
