/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message41Encoder.
 */
package unnamed;

public final class Message41 {
}
