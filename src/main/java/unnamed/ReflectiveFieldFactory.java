/*
 * Builds an object adapter by reflection: create walks a class and then each superclass, keeps the
 * fields that isFieldIncluded allows for writing or reading, and binds each JSON name to a
 * BoundField. A BoundField holds the field, its resolved generic type and its value adapter. Names
 * come from SerializedNameAnnotation or else fieldNameTranslator, and adapters come from a
 * JsonAdapterAnnotation when one is present, else from gson. The name map and an ObjectConstructor
 * from constructorRegistry go into a BoundFieldsAdapter. isFieldIncluded sets the shared
 * fieldExcluder's serialize flag before it reads the matching strategy list.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ReflectiveFieldFactory implements TypeAdapterFactory2 {
    public final PluginBridge constructorRegistry;
    public final FieldNameTranslator fieldNameTranslator;
    public final FieldExcluder fieldExcluder;
    public final AnnotationAdapterRegistry annotationAdapters;
    /**
     * Always the AccessibilityOverrider singleton; unlike the other fields it is not passed to the
     * constructor.
     */
    public final AccessibilityOverrider accessibilityOverrider = AccessibilityOverrider.INSTANCE;

    public ReflectiveFieldFactory(PluginBridge constructorRegistry, FieldNameTranslator fieldNameTranslator, FieldExcluder fieldExcluder, AnnotationAdapterRegistry annotationAdapters) {
        this.constructorRegistry = constructorRegistry;
        this.fieldNameTranslator = fieldNameTranslator;
        this.fieldExcluder = fieldExcluder;
        this.annotationAdapters = annotationAdapters;
    }

    @Override
    public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<? super T> rawType = (Class<? super T>) type.rawType;
        // Primitive raw types fail this test because Object is not assignable from them, so the
        // factory returns null and does not handle them.
        if (!Object.class.isAssignableFrom(rawType)) {
            return null;
        }

        ObjectConstructor<T> constructor = constructorRegistry.createTypeAdapter(type);
        // Insertion order is kept: the fields of the requested class come first, then those of
        // each superclass in turn.
        Map<String, BoundField> boundFields = new LinkedHashMap<>();

        // An interface gets no fields, so its adapter is built with an empty map.
        if (!rawType.isInterface()) {
            Type declaredType = type.type;
            // declaredType stays the requested type for the error message, while currentType moves
            // up to each superclass.
            Type currentType = type.type;
            // Walk up the class hierarchy, resolving generic field types against each level
            while (rawType != Object.class) {
                for (Field rawTypeField : rawType.getDeclaredFields()) {
                    boolean includeField = isFieldIncluded(rawTypeField, true);
                    boolean includeField2 = isFieldIncluded(rawTypeField, false);

                    // The field is bound if either direction allows it; both flags are stored in
                    // the BoundField, so one direction can stay off.
                    if (includeField || includeField2) {
                        AccessibilityOverrider accessibilityOverrider = this.accessibilityOverrider;
                        // Must run before the BoundField reads or writes the field, because
                        // private fields are included too.
                        accessibilityOverrider.makeAccessible(rawTypeField);

                        Type rawFieldType = rawTypeField.getGenericType();
                        Type resolvedFieldType = GenericTypeResolver.resolve(currentType, rawType, rawFieldType, new HashMap<>());

                        List<String> fieldNames;

                        SerializedNameAnnotation serializedNameAnnotation = rawTypeField.getAnnotation(SerializedNameAnnotation.class);
                        if (serializedNameAnnotation == null) {
                            String translatedName = fieldNameTranslator.translate(rawTypeField);
                            fieldNames = Collections.singletonList(translatedName);
                        } else {
                            String name = serializedNameAnnotation.value();
                            String[] alternates = serializedNameAnnotation.alternate();

                            if (alternates.length == 0) {
                                fieldNames = Collections.singletonList(name);
                            } else {
                                // For value "a" with alternate {"b","c"}, fieldNames becomes [a,
                                // b, c] with size 3.
                                int totalSize = 1 + alternates.length;
                                fieldNames = new ArrayList(totalSize);
                                fieldNames.add(name);
                                for (String alternate : alternates) {
                                    fieldNames.add(alternate);
                                }

                            }
                        }

                        int fieldNamesSize = fieldNames.size();

                        BoundField duplicate = null;

                        for (int i = 0; i < fieldNamesSize; i++) {
                            String fieldName = fieldNames.get(i);

                            // only the primary name is used for serialization
                            if (i != 0) {
                                includeField = false;
                            }

                            // The token and adapter are rebuilt for each name, so every alias gets
                            // its own BoundField that shares the same Field.
                            TypeToken fieldType = new TypeToken<>(resolvedFieldType);
                            Class fieldTypeRaw = fieldType.rawType;
                            boolean isPrimitive = fieldTypeRaw != null && fieldTypeRaw.isPrimitive();
                            TypeAdapter typeAdapter = null;
                            JsonAdapterAnnotation typeBindingAnnotation = (JsonAdapterAnnotation) rawTypeField.getAnnotation(JsonAdapterAnnotation.class);
                            if (typeBindingAnnotation != null) {
                                typeAdapter = AnnotationAdapterRegistry.createAdapter(constructorRegistry, gson, fieldType, typeBindingAnnotation);
                            }
                            // This records whether the adapter came from the annotation rather
                            // than from a gson lookup.
                            boolean usesAnnotation = typeAdapter != null;

                            if (typeAdapter == null) {
                                typeAdapter = gson.getAdapter(fieldType);
                            }

                            // put returns the earlier binding under this name, or null if there
                            // was none. duplicate keeps the first such earlier binding. For
                            // example, a subclass and superclass that both have an unannotated
                            // field "id" make the second put return the first binding.
                            BoundField boundField = boundFields.put(fieldName, new BoundField(fieldName, includeField, includeField2, rawTypeField, usesAnnotation, typeAdapter, gson, fieldType, isPrimitive));
                            if (duplicate == null) {
                                duplicate = boundField;
                            }
                        }
                        // The throw comes only after every name of this field has been put, so the
                        // map is already changed when the exception is raised.
                        if (duplicate != null) {
                            throw new IllegalArgumentException(
                                    declaredType + " declares multiple JSON fields named " + duplicate.name
                            );
                        }

                    }
                }
                // Moves one level up. The generic superclass is resolved against currentType, so
                // the next level's fields are resolved in terms of this level's type arguments.
                Type superType = GenericTypeResolver.resolve(currentType, rawType, rawType.getGenericSuperclass(), new HashMap<>());
                TypeToken superToken = new TypeToken<>(superType);
                currentType = superToken.type;
                rawType = (Class<? super T>) superToken.rawType;
            }
        }
        return (TypeAdapter<T>) new BoundFieldsAdapter(constructor, boundFields);
    }

    /**
     * create calls this twice per field, first with true and then with false, so the shared
     * excluder's serialize flag is always left false.
     */
    public final boolean isFieldIncluded(Field field, boolean serialize) {
        Class<?> fieldType = field.getType();

        FieldExcluder excluder = this.fieldExcluder;
        // An excluded field type returns false before the excluder's state is changed.
        if (FieldExcluder.isExcludedType(fieldType)) {
            return false;
        }
        excluder.setSerialize(serialize);
        int modifiers = field.getModifiers();

        // Transient, static and synthetic fields are never bound, in either direction.
        if ((modifiers & (Modifier.TRANSIENT | Modifier.STATIC)) != 0 || field.isSynthetic() || FieldExcluder.isExcludedType(field.getType())) {
            return false;
        }

        List<?> list = serialize ? excluder.serializeList : excluder.deserializeList;

        // An empty strategy list includes the field; a non-empty one reaches the throw below.
        if (list.isEmpty()) return true;
        Iterator it = list.iterator();
        if (!it.hasNext()) return true;
        // a non-empty strategy list is rejected
        throw EncodingErrors.unsupportedIterator(it);
    }
}
