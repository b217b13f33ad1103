/*
 * A callback of many roles: a value supplier (get, create, evaluate, invoke), a condition
 * (check), an action (execute) and an error sink (onError). Each implementor fills in the role it
 * plays; the others throw UnsupportedOperationException.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public interface CommandCallback extends Function0 {
    default Object get() {
        throw new UnsupportedOperationException();
    }

    default Object create() {
        throw new UnsupportedOperationException();
    }

    default Object evaluate() {
        throw new UnsupportedOperationException();
    }

    // As a kotlin function, it answers what get answers.
    @Override
    default Object invoke() {
        return get();
    }

    default Object check() {
        throw new UnsupportedOperationException();
    }

    default void execute() {
        throw new UnsupportedOperationException();
    }

    default void onError() {
        throw new UnsupportedOperationException();
    }
}
