/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message90Encoder.
 */
package unnamed;

public final class Message90 {
}
