/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message53Encoder.
 */
package unnamed;

public final class Message53 {
}
