/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message50Encoder.
 */
package unnamed;

public final class Message50 {
}
