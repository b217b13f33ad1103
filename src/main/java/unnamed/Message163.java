/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message163Encoder.
 */
package unnamed;

public final class Message163 {
}
