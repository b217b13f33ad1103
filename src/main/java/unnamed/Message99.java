/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message99Encoder.
 */
package unnamed;

public final class Message99 {
}
