/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message07Encoder.
 */
package unnamed;

public final class Message07 {
}
