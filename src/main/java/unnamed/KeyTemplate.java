/*
 * Describes a key to generate: its type URL, the serialized key format and the output prefix type.
 */
package unnamed;

public final class KeyTemplate {
    public final String typeUrl;
    public final byte[] value;
    public final OutputPrefixType outputPrefixType;

    public KeyTemplate(String typeUrl, byte[] value, OutputPrefixType outputPrefixType) {
        this.typeUrl = typeUrl;
        this.value = value;
        this.outputPrefixType = outputPrefixType;
    }

    public OutputPrefixType getOutputPrefixType() {
        return outputPrefixType;
    }
}
