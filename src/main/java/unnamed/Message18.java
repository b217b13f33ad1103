/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message18Encoder.
 */
package unnamed;

public final class Message18 {
}
