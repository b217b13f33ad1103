/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message25Encoder.
 */
package unnamed;

public final class Message25 {
}
