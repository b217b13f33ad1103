/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message98Encoder.
 */
package unnamed;

public final class Message98 {
}
