/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message88Encoder.
 */
package unnamed;

public final class Message88 {
}
