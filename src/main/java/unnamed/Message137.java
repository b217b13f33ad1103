/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message137Encoder.
 */
package unnamed;

public final class Message137 {
}
