/*
 * Loads an optional extension's extractor class by name and returns its constructor with the given
 * parameter types; a ClassNotFoundException means the extension is not there.
 */
package unnamed;

import java.lang.reflect.Constructor;

public final class ExtensionLoader {
    public final String className;
    public final Class<?>[] parameterTypes;

    public ExtensionLoader(String className, Class<?>... parameterTypes) {
        this.className = className;
        this.parameterTypes = parameterTypes;
    }

    public Constructor<?> loadConstructor() throws ClassNotFoundException, NoSuchMethodException {
        return Class.forName(className).asSubclass(ContainerExtractor.class).getConstructor(parameterTypes);
    }
}
