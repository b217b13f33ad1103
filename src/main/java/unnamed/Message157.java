/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message157Encoder.
 */
package unnamed;

public final class Message157 {
}
