/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message84Encoder.
 */
package unnamed;

public final class Message84 {
}
