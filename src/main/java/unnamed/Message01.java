/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message01Encoder.
 */
package unnamed;

public final class Message01 {
}
