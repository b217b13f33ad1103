/*
 * A mutable value shared by the tasks of one location request, under the name LocationMethodHandler
 * uses: TimeoutHolder's holder role.
 */
package unnamed;

public final class ValueRef extends TimeoutHolder {
}
