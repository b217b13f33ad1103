/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message139Encoder.
 */
package unnamed;

public final class Message139 {
}
