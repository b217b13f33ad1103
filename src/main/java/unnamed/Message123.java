/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message123Encoder.
 */
package unnamed;

public final class Message123 {
}
