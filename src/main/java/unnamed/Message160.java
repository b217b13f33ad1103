/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message160Encoder.
 */
package unnamed;

public final class Message160 {
}
