/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message141Encoder.
 */
package unnamed;

public final class Message141 {
}
