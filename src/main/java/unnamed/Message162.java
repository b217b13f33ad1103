/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message162Encoder.
 */
package unnamed;

public final class Message162 {
}
