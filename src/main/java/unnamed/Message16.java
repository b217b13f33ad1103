/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message16Encoder.
 */
package unnamed;

public final class Message16 {
}
