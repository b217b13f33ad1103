/*
 * The protobuf field annotation that the descriptors carry: the field's number and how its
 * integers are written.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Payload {
    int fieldNumber();

    EncodingMode encodingType() default EncodingMode.DEFAULT;
}
