/*
 * The shared empty list (DefaultConfig's) under the name SubtitleParserFactory reads it by.
 */
package unnamed;

public final class EmptyCollection {
    public static final DefaultConfig INSTANCE = DefaultConfig.INSTANCE;

    private EmptyCollection() {
    }
}
