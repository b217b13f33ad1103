/*
 * Holds the consumer a collected set is meant for.
 */
package unnamed;

public final class EnumSetHolder {
    public final SetConsumer consumer;

    public EnumSetHolder(SetConsumer consumer) {
        this.consumer = consumer;
    }
}
