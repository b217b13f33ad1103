/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message144Encoder.
 */
package unnamed;

public final class Message144 {
}
