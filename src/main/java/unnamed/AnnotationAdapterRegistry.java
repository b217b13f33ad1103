/*
 * Builds the adapter that a JsonAdapterAnnotation names, through the constructor registry.
 */
package unnamed;

/**
 * Turns a JsonAdapterAnnotation into an adapter: the constructor registry builds an instance of
 * the annotation's class. A TypeAdapter is used as it is, and a TypeAdapterFactory2 is asked for
 * one for the type. Anything else throws IllegalArgumentException.
 */
public final class AnnotationAdapterRegistry {
    public static TypeAdapter createAdapter(PluginBridge constructorRegistry, Gson gson, TypeToken type, JsonAdapterAnnotation annotation) {
        Object instance = constructorRegistry.createTypeAdapter(new TypeToken<>(annotation.value())).construct();
        TypeAdapter adapter;
        if (instance instanceof TypeAdapter) {
            adapter = (TypeAdapter) instance;
        } else if (instance instanceof TypeAdapterFactory2) {
            adapter = ((TypeAdapterFactory2) instance).create(gson, type);
        } else {
            throw new IllegalArgumentException("Invalid attempt to bind an instance of " + instance.getClass().getName() + " as a @JsonAdapter for " + type.type + ". @JsonAdapter value must be a TypeAdapter or TypeAdapterFactory2 reference.");
        }
        // A factory may return null, and null is passed back unwrapped; a non-null adapter is
        // wrapped in mode 3 only when the annotation asks for null-safety.
        return adapter != null && annotation.nullSafe() ? new AdapterWrapper(adapter, 3) : adapter;
    }
}
