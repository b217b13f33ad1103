/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message148Encoder.
 */
package unnamed;

public final class Message148 {
}
