/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message125Encoder.
 */
package unnamed;

public final class Message125 {
}
