/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message58Encoder.
 */
package unnamed;

public final class Message58 {
}
