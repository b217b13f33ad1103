/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message101Encoder.
 */
package unnamed;

public final class Message101 {
}
