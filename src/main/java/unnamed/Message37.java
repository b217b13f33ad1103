/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with ThrowingEncoderPair.
 */
package unnamed;

public final class Message37 {
}
