/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message151Encoder.
 */
package unnamed;

public final class Message151 {
}
