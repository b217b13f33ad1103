/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message31Encoder.
 */
package unnamed;

public final class Message31 {
}
