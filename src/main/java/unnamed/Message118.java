/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message118Encoder.
 */
package unnamed;

public final class Message118 {
}
