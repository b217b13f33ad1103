/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message51Encoder.
 */
package unnamed;

public final class Message51 {
}
