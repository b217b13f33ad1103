/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message15Encoder.
 */
package unnamed;

public final class Message15 {
}
