/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message124Encoder.
 */
package unnamed;

public final class Message124 {
}
