/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with BatchEventEncoder.
 */
package unnamed;

public final class Message12 {
}
