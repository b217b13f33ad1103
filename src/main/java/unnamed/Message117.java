/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message117Encoder.
 */
package unnamed;

public final class Message117 {
}
