/*
 * Stand-in for the JSON mapper the lefu scale SDK copies records with (the SDK's library is not
 * served here): f writes an object's fields as JSON text and b builds an object of a class back
 * from that text, nested objects, enums, arrays and lists of plain values included.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class wv0 {
    public String f(Object object) {
        return String.valueOf(toJson(object, 0));
    }

    /** Fails with IllegalArgumentException when the text is not JSON of that class's shape. */
    public Object b(Class type, String json) {
        try {
            return fromJson(type, new JSONObject(json));
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }

    static Object toJson(Object value, int depth) {
        if (value == null || depth > 8) {
            return JSONObject.NULL;
        }
        if (value instanceof Number || value instanceof Boolean || value instanceof String || value instanceof Character) {
            return value instanceof Character ? String.valueOf(value) : value;
        }
        if (value instanceof Enum) {
            return ((Enum) value).name();
        }
        if (value.getClass().isArray() || value instanceof Collection) {
            JSONArray array = new JSONArray();
            if (value instanceof Collection) {
                for (Object item : (Collection) value) {
                    array.put(toJson(item, depth + 1));
                }
            } else {
                for (int i = 0; i < Array.getLength(value); i++) {
                    array.put(toJson(Array.get(value, i), depth + 1));
                }
            }
            return array;
        }
        JSONObject json = new JSONObject();
        for (Class c = value.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || Modifier.isTransient(field.getModifiers())) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    json.put(field.getName(), toJson(field.get(value), depth + 1));
                } catch (Exception e) {
                    Logger2.log("json skip " + field.getName());
                }
            }
        }
        return json;
    }

    static Object fromJson(Class type, Object json) throws Exception {
        if (json == null || json == JSONObject.NULL) {
            return type.isPrimitive() ? Array.get(Array.newInstance(type, 1), 0) : null;
        }
        if (type == String.class) {
            return json.toString();
        }
        if (type == int.class || type == Integer.class) {
            return ((Number) json).intValue();
        }
        if (type == long.class || type == Long.class) {
            return ((Number) json).longValue();
        }
        if (type == double.class || type == Double.class) {
            return ((Number) json).doubleValue();
        }
        if (type == float.class || type == Float.class) {
            return ((Number) json).floatValue();
        }
        if (type == boolean.class || type == Boolean.class) {
            return json;
        }
        if (type.isEnum()) {
            return Enum.valueOf(type, json.toString());
        }
        if (type.isArray()) {
            JSONArray array = (JSONArray) json;
            Object out = Array.newInstance(type.getComponentType(), array.length());
            for (int i = 0; i < array.length(); i++) {
                Array.set(out, i, fromJson(type.getComponentType(), array.get(i)));
            }
            return out;
        }
        if (List.class.isAssignableFrom(type)) {
            JSONArray array = (JSONArray) json;
            List out = new ArrayList();
            for (int i = 0; i < array.length(); i++) {
                out.add(array.get(i) == JSONObject.NULL ? null : array.get(i));
            }
            return out;
        }
        JSONObject object = (JSONObject) json;
        Object out = newInstance(type);
        for (Class c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || Modifier.isFinal(field.getModifiers()) || !object.has(field.getName())) {
                    continue;
                }
                field.setAccessible(true);
                field.set(out, fromJson(field.getType(), object.get(field.getName())));
            }
        }
        return out;
    }

    static Object newInstance(Class type) throws Exception {
        for (Constructor constructor : type.getDeclaredConstructors()) {
            if (constructor.getParameterTypes().length == 0) {
                constructor.setAccessible(true);
                return constructor.newInstance();
            }
        }
        Constructor constructor = type.getDeclaredConstructors()[0];
        constructor.setAccessible(true);
        Object[] args = new Object[constructor.getParameterTypes().length];
        for (int i = 0; i < args.length; i++) {
            Class parameter = constructor.getParameterTypes()[i];
            args[i] = parameter.isPrimitive() ? Array.get(Array.newInstance(parameter, 1), 0) : null;
        }
        return constructor.newInstance(args);
    }
}
