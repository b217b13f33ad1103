/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message129Encoder.
 */
package unnamed;

public final class Message129 {
}
