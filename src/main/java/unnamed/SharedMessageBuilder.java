/*
 * Builder shared by several generated messages; kind says whose.
 */
package unnamed;

public final class SharedMessageBuilder extends MessageBuilder {
    public SharedMessageBuilder(int kind, ContextKey defaultInstance) {
        super(kind, defaultInstance);
    }
}
