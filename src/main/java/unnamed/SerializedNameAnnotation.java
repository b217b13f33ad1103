/*
 * Names a field (or enum constant) in JSON: value is the name it is written under, and each
 * alternate is another name it is read from.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface SerializedNameAnnotation {
    String value();

    String[] alternate() default {};
}
