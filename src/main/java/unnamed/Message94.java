/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message94Encoder.
 */
package unnamed;

public final class Message94 {
}
