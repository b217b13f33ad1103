/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message82Encoder.
 */
package unnamed;

public final class Message82 {
}
