/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message97Encoder.
 */
package unnamed;

public final class Message97 {
}
