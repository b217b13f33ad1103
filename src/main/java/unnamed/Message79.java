/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message79Encoder.
 */
package unnamed;

public final class Message79 {
}
