/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message110Encoder.
 */
package unnamed;

public final class Message110 {
}
