/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message19Encoder.
 */
package unnamed;

public final class Message19 {
}
