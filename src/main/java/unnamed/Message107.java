/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message107Encoder.
 */
package unnamed;

public final class Message107 {
}
