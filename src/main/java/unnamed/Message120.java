/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message120Encoder.
 */
package unnamed;

public final class Message120 {
}
