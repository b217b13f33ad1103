/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message30Encoder.
 */
package unnamed;

public final class Message30 {
}
