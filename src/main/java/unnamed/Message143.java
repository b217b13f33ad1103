/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message143Encoder.
 */
package unnamed;

public final class Message143 {
}
