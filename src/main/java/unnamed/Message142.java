/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message142Encoder.
 */
package unnamed;

public final class Message142 {
}
