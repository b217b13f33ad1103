/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with MessageEncoderRegistration.
 */
package unnamed;

public final class Message103 {
}
