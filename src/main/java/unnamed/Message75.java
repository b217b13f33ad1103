/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message75Encoder.
 */
package unnamed;

public final class Message75 {
}
