/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message71Encoder.
 */
package unnamed;

public final class Message71 {
}
