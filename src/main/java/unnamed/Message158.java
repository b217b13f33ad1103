/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with ProtoEncoderRegistry2.
 */
package unnamed;

public final class Message158 {
}
