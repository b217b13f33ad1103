/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with ThrowingEncoder2.
 */
package unnamed;

public final class Message112 {
}
