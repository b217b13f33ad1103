/*
 * Encoder that SubtitleParserFactory.configure registers for Message97, which has no fields, so
 * encode writes nothing.
 */
package unnamed;

public final class Message97Encoder implements Encoder {
    public static final Message97Encoder INSTANCE = new Message97Encoder();

    @Override
    public final void encode(Object value, Object context) {
    }
}
