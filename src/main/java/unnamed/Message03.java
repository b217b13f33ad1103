/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message03Encoder.
 */
package unnamed;

public final class Message03 {
}
