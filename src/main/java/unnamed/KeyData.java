/*
 * The material of one key: its type URL and the serialized key.
 */
package unnamed;

public final class KeyData {
    public final String typeUrl;
    public final byte[] value;

    public KeyData(String typeUrl, byte[] value) {
        this.typeUrl = typeUrl;
        this.value = value;
    }
}
