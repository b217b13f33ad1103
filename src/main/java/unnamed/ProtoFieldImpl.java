/*
 * EncoderFactory (a field number with its integer encoding) under the name that its callers use.
 */
package unnamed;

public final class ProtoFieldImpl extends EncoderFactory {
    public ProtoFieldImpl(int tag, EncodingMode mode) {
        super(tag, mode);
    }
}
