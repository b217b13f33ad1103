/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message78Encoder.
 */
package unnamed;

public final class Message78 {
}
