/*
 * A key and its value, Kotlin's Pair, under the name RingHistoryRecord builds its map from: a
 * KeyValue.
 */
package unnamed;

public final class KeyValuePair extends KeyValue {
    public KeyValuePair(Object key, Object value) {
        super(key, value);
    }
}
