/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message121Encoder.
 */
package unnamed;

public final class Message121 {
}
