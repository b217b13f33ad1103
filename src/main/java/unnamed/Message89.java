/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message89Encoder.
 */
package unnamed;

public final class Message89 {
}
