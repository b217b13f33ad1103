/*
 * Tink's serializer of one key class: it names the class whose keys it turns into their serialized
 * form.
 */
package unnamed;

public class KeySerializer {
    public final Class keyClass;

    public KeySerializer(Class keyClass) {
        this.keyClass = keyClass;
    }
}
