package unnamed;

/**
 * A byte payload paired with a string key.
 */
public final class KeyedPayload {

    /**
     * The name or key.
     */
    public final String name;

    /**
     * The actual data.
     */
    public final byte[] data;

    /**
     * Creates a KeyedPayload
     *
     * @param name The name/key
     * @param data The data
     */
    public KeyedPayload(String name, byte[] data) {
        this.name = name;
        this.data = data;
    }
}
