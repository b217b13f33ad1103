/*
 * Builder of KeyFormat2.
 */
package unnamed;

/**
 * All building comes from MessageBuilder; this class only supplies the KeyFormat2 default
 * instance.
 */
public final class KeyFormat2Builder extends MessageBuilder {
    public KeyFormat2Builder(KeyFormat2 defaultInstance) {
        super(defaultInstance);
    }
}
