/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message105Encoder.
 */
package unnamed;

public final class Message105 {
}
