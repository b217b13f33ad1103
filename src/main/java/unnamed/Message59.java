/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message59Encoder.
 */
package unnamed;

public final class Message59 {
}
