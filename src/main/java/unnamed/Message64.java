/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with ProtoEncoderBundle.
 */
package unnamed;

public final class Message64 {
}
