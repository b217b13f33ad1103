/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message62Encoder.
 */
package unnamed;

public final class Message62 {
}
