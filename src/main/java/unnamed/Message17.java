/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message17Encoder.
 */
package unnamed;

public final class Message17 {
}
