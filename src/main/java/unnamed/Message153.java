/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with Message153Encoder.
 */
package unnamed;

public final class Message153 {
}
