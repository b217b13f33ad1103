/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message29Encoder.
 */
package unnamed;

public final class Message29 {
}
