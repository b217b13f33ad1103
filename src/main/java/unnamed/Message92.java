/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message92Encoder.
 */
package unnamed;

public final class Message92 {
}
