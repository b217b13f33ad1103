/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message146Encoder.
 */
package unnamed;

public final class Message146 {
}
