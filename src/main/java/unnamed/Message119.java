/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message119Encoder.
 */
package unnamed;

public final class Message119 {
}
