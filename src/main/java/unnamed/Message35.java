/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message35Encoder.
 */
package unnamed;

public final class Message35 {
}
