/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with ThrowingEncoder3.
 */
package unnamed;

public final class Message70 {
}
