/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message128Encoder.
 */
package unnamed;

public final class Message128 {
}
