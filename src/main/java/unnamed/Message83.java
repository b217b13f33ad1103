/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message83Encoder.
 */
package unnamed;

public final class Message83 {
}
