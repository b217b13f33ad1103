/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message80Encoder.
 */
package unnamed;

public final class Message80 {
}
