/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with FourSpecEncoder.
 */
package unnamed;

public final class Message67 {
}
