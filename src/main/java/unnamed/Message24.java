/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message24Encoder.
 */
package unnamed;

public final class Message24 {
}
