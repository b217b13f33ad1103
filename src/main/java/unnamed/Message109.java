/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message109Encoder.
 */
package unnamed;

public final class Message109 {
}
