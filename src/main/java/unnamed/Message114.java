/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with EncoderRegistry.
 */
package unnamed;

public final class Message114 {
}
