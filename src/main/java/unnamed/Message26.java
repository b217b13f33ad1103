/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message26Encoder.
 */
package unnamed;

public final class Message26 {
}
