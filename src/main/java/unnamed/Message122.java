/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message122Encoder.
 */
package unnamed;

public final class Message122 {
}
