/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message40Encoder.
 */
package unnamed;

public final class Message40 {
}
