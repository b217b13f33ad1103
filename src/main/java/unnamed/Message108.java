/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message108Encoder.
 */
package unnamed;

public final class Message108 {
}
