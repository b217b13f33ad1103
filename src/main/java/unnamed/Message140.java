/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with ProtocolCodecRegistry1.
 */
package unnamed;

public final class Message140 {
}
