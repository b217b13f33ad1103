/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message152Encoder.
 */
package unnamed;

public final class Message152 {
}
