/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message42Encoder.
 */
package unnamed;

public final class Message42 {
}
