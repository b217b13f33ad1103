/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message130Encoder.
 */
package unnamed;

public final class Message130 {
}
