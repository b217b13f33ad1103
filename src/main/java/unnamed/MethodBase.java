/*
 * Base of the JSON reader's instance allocators, which make an object of a class without running
 * its constructors. The one operation has two names, allocateInstance and invoke: each allocator
 * overrides one, and calling either reaches it. validate rejects interfaces and abstract classes,
 * which nothing can allocate. SubtitleParserFactory.configure pairs the class with
 * MethodBaseEncoder.
 */
package unnamed;

import java.lang.reflect.Modifier;

public abstract class MethodBase {
    public Object allocateInstance(Class c) throws Exception {
        return invoke(c);
    }

    public Object invoke(Class c) throws Exception {
        return allocateInstance(c);
    }

    public static void validate(Class c) {
        int modifiers = c.getModifiers();
        if (Modifier.isInterface(modifiers)) {
            throw new UnsupportedOperationException("Interface can't be instantiated! Interface name: " + c.getName());
        }
        if (Modifier.isAbstract(modifiers)) {
            throw new UnsupportedOperationException("Abstract class can't be instantiated! Class name: " + c.getName());
        }
    }
}
