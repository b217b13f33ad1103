/*
 * Picks the adapter of a field: value is a TypeAdapter or TypeAdapterFactory2 class to build, and
 * nullSafe wraps the adapter so that nulls never reach it.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.FIELD})
public @interface JsonAdapterAnnotation {
    Class<?> value();

    boolean nullSafe() default true;
}
