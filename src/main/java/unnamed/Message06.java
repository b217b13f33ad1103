/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message06Encoder.
 */
package unnamed;

public final class Message06 {
}
