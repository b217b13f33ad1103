/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message68Encoder.
 */
package unnamed;

public final class Message68 {
}
