/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message61Encoder.
 */
package unnamed;

public final class Message61 {
}
