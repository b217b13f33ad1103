/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message65Encoder.
 */
package unnamed;

public final class Message65 {
}
