/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message60Encoder.
 */
package unnamed;

public final class Message60 {
}
