/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message56Encoder.
 */
package unnamed;

public final class Message56 {
}
