/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message45Encoder.
 */
package unnamed;

public final class Message45 {
}
