/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message14Encoder.
 */
package unnamed;

public final class Message14 {
}
