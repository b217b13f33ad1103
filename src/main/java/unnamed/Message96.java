/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message96Encoder.
 */
package unnamed;

public final class Message96 {
}
