/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message111Encoder.
 */
package unnamed;

public final class Message111 {
}
