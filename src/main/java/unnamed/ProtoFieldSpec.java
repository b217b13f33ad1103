/*
 * EncoderFactory (a field number with its integer encoding) under the name that its callers use.
 */
package unnamed;

public final class ProtoFieldSpec extends EncoderFactory {
    public ProtoFieldSpec(int tag, EncodingMode mode) {
        super(tag, mode);
    }
}
