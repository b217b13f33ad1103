/*
 * A key-value pair for building channel maps; the same pair as KeyValue under the name the ring
 * and step code use.
 */
package unnamed;

public class MapEntry extends KeyValue {
    public MapEntry(Object key, Object value) {
        super(key, value);
    }
}
