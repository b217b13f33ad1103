/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with FourValueEncoder.
 */
package unnamed;

public final class Message86 {
}
