/*
 * An immutable pair of a key and a value, Kotlin's Pair: the entries handed to MapBuilder2.mapOf
 * and the (item, config) steps of a monitoring CursorList.
 */
package unnamed;

public class KeyValue<K, V> {
    public final K key;
    public final V value;

    public KeyValue(K key, V value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof KeyValue)) {
            return false;
        }
        KeyValue that = (KeyValue) other;
        return ObjectsUtil.areEqual(key, that.key) && ObjectsUtil.areEqual(value, that.value);
    }

    @Override
    public int hashCode() {
        return (key == null ? 0 : key.hashCode()) * 31 + (value == null ? 0 : value.hashCode());
    }

    @Override
    public String toString() {
        return "(" + key + ", " + value + ")";
    }
}
