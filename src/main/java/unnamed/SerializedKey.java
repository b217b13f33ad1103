/*
 * A key in serialized form: the type URL, the encoded key, the output prefix type and the id
 * requirement.
 */
package unnamed;

public final class SerializedKey {
    public final Object typeUrl;
    public final Object value;
    public final Object outputPrefixType;
    public final Object idRequirement;

    public SerializedKey(String typeUrl, ProtoBytes value, OutputPrefixType outputPrefixType, Integer idRequirement) {
        this.typeUrl = typeUrl;
        this.value = value;
        this.outputPrefixType = outputPrefixType;
        this.idRequirement = idRequirement;
    }
}
