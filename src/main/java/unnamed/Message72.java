/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message72Encoder.
 */
package unnamed;

public final class Message72 {
}
