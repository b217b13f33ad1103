/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message69Encoder.
 */
package unnamed;

public final class Message69 {
}
