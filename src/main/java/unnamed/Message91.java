/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message91Encoder.
 */
package unnamed;

public final class Message91 {
}
