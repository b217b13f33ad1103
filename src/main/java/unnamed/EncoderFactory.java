/*
 * A Payload annotation value built in code: a field number with its integer encoding.
 */
package unnamed;

import java.lang.annotation.Annotation;

public class EncoderFactory implements Payload {
    public final int tag;
    public final EncodingMode mode;

    public EncoderFactory(int tag, EncodingMode mode) {
        this.tag = tag;
        this.mode = mode;
    }

    @Override
    public int fieldNumber() {
        return this.tag;
    }

    @Override
    public EncodingMode encodingType() {
        return this.mode;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return Payload.class;
    }
}
