/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message10Encoder.
 */
package unnamed;

public final class Message10 {
}
