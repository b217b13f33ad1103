/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message154Encoder.
 */
package unnamed;

public final class Message154 {
}
