/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message66Encoder.
 */
package unnamed;

public final class Message66 {
}
