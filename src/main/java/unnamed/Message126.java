/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message126Encoder.
 */
package unnamed;

public final class Message126 {
}
