/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message104Encoder.
 */
package unnamed;

public final class Message104 {
}
