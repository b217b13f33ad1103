/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message05Encoder.
 */
package unnamed;

public final class Message05 {
}
