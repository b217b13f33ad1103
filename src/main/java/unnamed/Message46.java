/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message46Encoder.
 */
package unnamed;

public final class Message46 {
}
