/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message100Encoder.
 */
package unnamed;

public final class Message100 {
}
