/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message85Encoder.
 */
package unnamed;

public final class Message85 {
}
