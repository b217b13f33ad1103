/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message87Encoder.
 */
package unnamed;

public final class Message87 {
}
