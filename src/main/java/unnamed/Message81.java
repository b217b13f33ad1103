/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message81Encoder.
 */
package unnamed;

public final class Message81 {
}
