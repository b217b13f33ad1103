/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message102Encoder.
 */
package unnamed;

public final class Message102 {
}
