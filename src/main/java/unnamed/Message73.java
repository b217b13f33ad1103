/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message73Encoder.
 */
package unnamed;

public final class Message73 {
}
