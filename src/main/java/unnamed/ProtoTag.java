/*
 * A protobuf field's tag and integer encoding under the name the proto encoders build it by: an
 * EncoderFactory.
 */
package unnamed;

public final class ProtoTag extends EncoderFactory {
    public ProtoTag(int tag, EncodingMode mode) {
        super(tag, mode);
    }
}
