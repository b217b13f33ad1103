/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message09Encoder.
 */
package unnamed;

public final class Message09 {
}
