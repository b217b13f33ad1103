/*
 * Abstract JsNode subclass with no members, used as a shared base type.
 */
package unnamed;

public abstract class JsBase extends JsNode {
}
