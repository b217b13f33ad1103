/*
 * Builder of KeyFormat.
 */
package unnamed;

public final class z5 extends MessageBuilder {
    public z5(KeyFormat defaultInstance) {
        super(defaultInstance);
    }
}
