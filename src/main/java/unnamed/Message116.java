/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message116Encoder.
 */
package unnamed;

public final class Message116 {
}
