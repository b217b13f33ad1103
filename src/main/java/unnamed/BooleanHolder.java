/*
 * The shared mutable flag of one request under the name PluginController's timeout uses: a Ref.
 */
package unnamed;

public final class BooleanHolder extends Ref {
}
