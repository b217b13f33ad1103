/*
 * Tink's serializer of one parameters class: it names the class whose parameters it turns into
 * their serialized form.
 */
package unnamed;

public class ParametersSerializer {
    public final Class parametersClass;

    public ParametersSerializer(Class parametersClass) {
        this.parametersClass = parametersClass;
    }
}
