/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message02Encoder.
 */
package unnamed;

public final class Message02 {
}
