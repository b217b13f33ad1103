/*
 * EncoderFactory (a field number with its integer encoding) under the name that its callers use.
 */
package unnamed;

public final class TypedOptionSpec extends EncoderFactory {
    public TypedOptionSpec(int tag, EncodingMode mode) {
        super(tag, mode);
    }
}
