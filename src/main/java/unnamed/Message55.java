/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message55Encoder.
 */
package unnamed;

public final class Message55 {
}
