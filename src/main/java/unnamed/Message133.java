/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message133Encoder.
 */
package unnamed;

public final class Message133 {
}
