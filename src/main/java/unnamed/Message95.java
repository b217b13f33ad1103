/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message95Encoder.
 */
package unnamed;

public final class Message95 {
}
