/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message32Encoder.
 */
package unnamed;

public final class Message32 {
}
