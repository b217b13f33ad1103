/*
 * Tink's parser of serialized keys: the type URL whose serializations it reads and the function
 * that turns one into a key.
 */
package unnamed;

public class KeyParser {
    public final Bytes typeUrl;
    public final Object parseFunction;

    public KeyParser(Bytes typeUrl, Object parseFunction) {
        this.typeUrl = typeUrl;
        this.parseFunction = parseFunction;
    }
}
