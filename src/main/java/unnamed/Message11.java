/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message11Encoder.
 */
package unnamed;

public final class Message11 {
}
