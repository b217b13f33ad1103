/*
 * The multivariant playlist that a media playlist loader resolves against; DEFAULT is the empty
 * one, used when none is known.
 */
package unnamed;

public final class LoaderConfig {
    public static final LoaderConfig DEFAULT = new LoaderConfig();
}
