/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with AutoEncoderThreeFields.
 */
package unnamed;

public final class Message38 {
}
