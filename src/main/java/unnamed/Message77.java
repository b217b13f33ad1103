/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message77Encoder.
 */
package unnamed;

public final class Message77 {
}
