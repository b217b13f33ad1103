/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message134Encoder.
 */
package unnamed;

public final class Message134 {
}
