/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message147Encoder.
 */
package unnamed;

public final class Message147 {
}
