/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message131Encoder.
 */
package unnamed;

public final class Message131 {
}
