/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message63Encoder.
 */
package unnamed;

public final class Message63 {
}
