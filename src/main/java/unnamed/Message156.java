/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with DefaultEncoderRegistration.
 */
package unnamed;

public final class Message156 {
}
