/*
 * Builder of KeyFormat.
 */
package unnamed;

/**
 * All building comes from MessageBuilder; this class only supplies the KeyFormat default instance.
 */
public final class KeyFormatBuilder extends MessageBuilder {
    public KeyFormatBuilder(KeyFormat defaultInstance) {
        super(defaultInstance);
    }
}
