/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with ThrowingEncoderSix.
 */
package unnamed;

public final class Message127 {
}
