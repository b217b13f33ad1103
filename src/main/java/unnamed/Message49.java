/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message49Encoder.
 */
package unnamed;

public final class Message49 {
}
