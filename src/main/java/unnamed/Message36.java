/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with ProtocolCodecRegistry8.
 */
package unnamed;

public final class Message36 {
}
