/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message159Encoder.
 */
package unnamed;

public final class Message159 {
}
