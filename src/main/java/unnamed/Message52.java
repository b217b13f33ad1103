/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message52Encoder.
 */
package unnamed;

public final class Message52 {
}
