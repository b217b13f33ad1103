/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message08Encoder.
 */
package unnamed;

public final class Message08 {
}
