/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message04Encoder.
 */
package unnamed;

public final class Message04 {
}
