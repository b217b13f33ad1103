/*
 * Encoder that SubtitleParserFactory.configure registers for Message21, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message21Encoder implements Encoder {
    public static final Message21Encoder INSTANCE = new Message21Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
