/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message106Encoder.
 */
package unnamed;

public final class Message106 {
}
