/*
 * A mutable boolean shared by the tasks of one location request, under the name
 * LocationMethodHandler uses: a Ref.
 */
package unnamed;

public final class FlagRef extends Ref {
}
