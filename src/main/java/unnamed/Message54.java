/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message54Encoder.
 */
package unnamed;

public final class Message54 {
}
