/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message132Encoder.
 */
package unnamed;

public final class Message132 {
}
