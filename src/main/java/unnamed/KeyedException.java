/*
 * Runtime exception that carries a string key and an arbitrary value alongside its message.
 */
package unnamed;

public class KeyedException extends RuntimeException {
    public final String key;
    public final Object value;

    public KeyedException(String str, String str2, Object obj) {
        super(str2);
        this.key = str;
        this.value = obj;
    }
}
