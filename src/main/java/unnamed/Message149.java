/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message149Encoder.
 */
package unnamed;

public final class Message149 {
}
