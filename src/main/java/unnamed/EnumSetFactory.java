/*
 * Three roles by constructor. kind 9: the object constructor for an EnumSet field, which makes an
 * empty set of the declared element enum. kind 1: a read-only camera config over a frozen option
 * bundle, reached through delegate. kind 2: the localization provider that answers string
 * resource lookups from the app's resources, in the requested locale when one is given.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumSet;
import java.util.Locale;

public final class EnumSetFactory implements ObjectConstructor, DelegatingLookup {
    public final int kind;
    public final Object value;

    public EnumSetFactory(int kind, Type type) {
        this.kind = kind;
        this.value = type;
    }

    public EnumSetFactory(ScopedMap options) {
        this.kind = 1;
        this.value = options;
    }

    public EnumSetFactory(Context context) {
        this.kind = 2;
        this.value = context;
    }

    @Override
    public Object construct() {
        Type type = (Type) this.value;
        if (type instanceof ParameterizedType) {
            Type elementType = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (elementType instanceof Class) {
                return EnumSet.noneOf((Class) elementType);
            }
        }
        throw new RuntimeException("Invalid EnumSet type: " + type);
    }

    @Override
    public ScopedMap delegate() {
        return (ScopedMap) this.value;
    }

    // The string resource named key, or null when the app has none; a locale such as "zh-CN"
    // reads the resources of that locale.
    public String getStringResource(String key, String locale) {
        Context context = (Context) this.value;
        Context localized = context;
        if (locale != null) {
            Configuration configuration = new Configuration(context.getResources().getConfiguration());
            configuration.setLocale(Locale.forLanguageTag(locale));
            localized = context.createConfigurationContext(configuration);
        }
        Resources resources = localized.getResources();
        int id = resources.getIdentifier(key, "string", context.getPackageName());
        return id != 0 ? resources.getString(id) : null;
    }
}
