/*
 * The protobuf field annotation type under the name that its encoders key their field
 * descriptors by; its values are EncoderFactory instances (field number and integer encoding).
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ProtoField {
}
