/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message23Encoder.
 */
package unnamed;

public final class Message23 {
}
