/*
 * Annotation carrying a required priority and an encoding mode that defaults to
 * EncodingMode.DEFAULT.
 */
package unnamed;

public @interface AnnotatedRecord {
    EncodingMode mode() default EncodingMode.DEFAULT;

    int priority();
}
