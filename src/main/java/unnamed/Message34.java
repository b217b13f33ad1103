/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message34Encoder.
 */
package unnamed;

public final class Message34 {
}
