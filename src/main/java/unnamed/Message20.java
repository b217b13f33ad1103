/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message20Encoder.
 */
package unnamed;

public final class Message20 {
}
