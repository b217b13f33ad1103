/*
 * Builds the field descriptors of the protobuf encoders (a property map from an annotation type
 * to its value, frozen once built), holds the encoders that an encoder configurator registers,
 * and the small string, UUID and result helpers that the callers share.
 */
package unnamed;

import android.os.ParcelUuid;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class EncoderBuilder {
    public final HashMap encoders = new HashMap();

    // Registers the encoder for values of type; a later registration for the same type replaces
    // the earlier one.
    public final EncoderBuilder registerEncoder(Class type, ValueEncoder encoder) {
        this.encoders.put(type, encoder);
        return this;
    }

    // A descriptor's properties: one entry from the annotation type to its value.
    public static HashMap propertyMap(Class type, Object property) {
        HashMap properties = new HashMap();
        properties.put(type, property);
        return properties;
    }

    public static HashMap withProperty(Class type, Object property) {
        return propertyMap(type, property);
    }

    public static HashMap of(Class type, Object property) {
        return propertyMap(type, property);
    }

    public static HashMap describe(Class type, Object property) {
        return propertyMap(type, property);
    }

    public static HashMap bind(Class type, Object property) {
        return propertyMap(type, property);
    }

    public static HashMap property(Class type, Object property) {
        return propertyMap(type, property);
    }

    public static HashMap annotate(Class type, Object property) {
        return propertyMap(type, property);
    }

    public static HashMap strategyProperty(Class type, Object property) {
        return propertyMap(type, property);
    }

    public static HashMap addField(Class type, Object property) {
        return propertyMap(type, property);
    }

    // The built descriptor: a copy of the properties that can no longer change.
    public static Map unmodifiable(Map properties) {
        return Collections.unmodifiableMap(new HashMap(properties));
    }

    public static Map register(Map properties) {
        return unmodifiable(properties);
    }

    public static Map buildDescriptor(Map properties) {
        return unmodifiable(properties);
    }

    public static Map describe(Map properties) {
        return unmodifiable(properties);
    }

    public static Map build(Map properties) {
        return unmodifiable(properties);
    }

    // Whether the UUID's text starts with the given hex digits, as a 16-bit Bluetooth UUID's does.
    public static boolean matchesUuid(ParcelUuid uuid, String hex) {
        return uuid.getUuid().toString().startsWith(hex);
    }

    // A failed kotlin.Result holding the error.
    public static Object failure(Throwable error) {
        return kotlin.ResultKt.createFailure(error);
    }

    public static long timestamp() {
        return System.currentTimeMillis();
    }

    public static StringBuilder builderOf(String a, String b, String c, String d, String e) {
        return EncodingErrors.startBuilder(a, b, c, d, e);
    }

    public static String appendAndBuild(StringBuilder builder, Object value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendAll(StringBuilder builder, String a, String b) {
        return appendAndBuild(builder, a, b);
    }

    public static String concat(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }

    // The number goes between prefix and suffix.
    public static String concat(String prefix, String suffix, int value) {
        return prefix + value + suffix;
    }

    public static String wrapInt(String prefix, String suffix, int value) {
        return prefix + value + suffix;
    }

    public static String apiMessage(String prefix, String suffix, int apiLevel) {
        return prefix + apiLevel + suffix;
    }

    public static StringBuilder apiWarning(String prefix, String suffix, int apiLevel) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(apiLevel);
        builder.append(suffix);
        return builder;
    }
}
