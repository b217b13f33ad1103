/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with ThrowingEncoder4.
 */
package unnamed;

public final class Message13 {
}
