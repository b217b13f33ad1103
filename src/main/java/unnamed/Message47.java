/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message47Encoder.
 */
package unnamed;

public final class Message47 {
}
