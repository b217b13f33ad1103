/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message39Encoder.
 */
package unnamed;

public final class Message39 {
}
