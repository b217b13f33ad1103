package unnamed;

public @interface AnnotatedRecord {
    EncodingStrategy mode() default EncodingStrategy.DEFAULT;

    int priority();
}
