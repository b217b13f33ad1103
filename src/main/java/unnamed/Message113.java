/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message113Encoder.
 */
package unnamed;

public final class Message113 {
}
