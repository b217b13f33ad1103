/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message22Encoder.
 */
package unnamed;

public final class Message22 {
}
