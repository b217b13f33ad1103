/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message93Encoder.
 */
package unnamed;

public final class Message93 {
}
