/*
 * Tink's parser of serialized parameters: it names the type URL whose serializations it reads.
 */
package unnamed;

public class ParametersParser {
    public final Bytes typeUrl;

    public ParametersParser(Bytes typeUrl) {
        this.typeUrl = typeUrl;
    }
}
