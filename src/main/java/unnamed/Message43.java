/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message43Encoder.
 */
package unnamed;

public final class Message43 {
}
