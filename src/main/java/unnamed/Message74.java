/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message74Encoder.
 */
package unnamed;

public final class Message74 {
}
