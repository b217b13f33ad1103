/*
 * Encoder that SubtitleParserFactory.configure registers for Message30, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message30Encoder implements Encoder {
    public static final Message30Encoder INSTANCE = new Message30Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
