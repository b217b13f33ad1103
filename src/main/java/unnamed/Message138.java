/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message138Encoder.
 */
package unnamed;

public final class Message138 {
}
