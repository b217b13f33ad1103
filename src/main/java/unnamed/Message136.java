/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message136Encoder.
 */
package unnamed;

public final class Message136 {
}
