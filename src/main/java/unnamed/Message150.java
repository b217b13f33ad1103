/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message150Encoder.
 */
package unnamed;

public final class Message150 {
}
