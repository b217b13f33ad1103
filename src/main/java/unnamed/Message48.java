/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message48Encoder.
 */
package unnamed;

public final class Message48 {
}
