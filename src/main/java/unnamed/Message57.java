/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message57Encoder.
 */
package unnamed;

public final class Message57 {
}
