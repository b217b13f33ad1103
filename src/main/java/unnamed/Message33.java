/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message33Encoder.
 */
package unnamed;

public final class Message33 {
}
