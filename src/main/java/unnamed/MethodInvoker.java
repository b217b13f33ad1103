/*
 * Wraps a reflected method and calls it statically with a null receiver, passing the target class
 * and Object.class after validate checks the class.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class MethodInvoker extends MethodBase {

    public final Method method;

    public MethodInvoker(Method method) {
        this.method = method;
    }

    // 以目标类和 Object.class 为参数调用静态方法
    @Override
    public final Object invoke(Class c) throws IllegalAccessException, InvocationTargetException {
        validate(c);
        Object[] args = {c, Object.class};
        return this.method.invoke(null, args);
    }
}
