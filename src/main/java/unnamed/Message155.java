/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message155Encoder.
 */
package unnamed;

public final class Message155 {
}
