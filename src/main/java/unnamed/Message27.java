/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message27Encoder.
 */
package unnamed;

public final class Message27 {
}
