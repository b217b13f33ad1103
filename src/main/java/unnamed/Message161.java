/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message161Encoder.
 */
package unnamed;

public final class Message161 {
}
