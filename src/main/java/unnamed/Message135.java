/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message135Encoder.
 */
package unnamed;

public final class Message135 {
}
