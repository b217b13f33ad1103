/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message115Encoder.
 */
package unnamed;

public final class Message115 {
}
