/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message28Encoder.
 */
package unnamed;

public final class Message28 {
}
