/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message44Encoder.
 */
package unnamed;

public final class Message44 {
}
