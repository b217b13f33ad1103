/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message145Encoder.
 */
package unnamed;

public final class Message145 {
}
