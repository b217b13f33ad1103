/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message21Encoder.
 */
package unnamed;

public final class Message21 {
}
