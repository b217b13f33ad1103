/*
 * A value type with no fields; SubtitleParserFactory.configure pairs it with ThreeSpecEncoder.
 */
package unnamed;

public final class Message76 {
}
