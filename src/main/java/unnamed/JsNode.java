/*
 * The shared base type of the JavaScript nodes, such as JsBase.
 */
package unnamed;

public abstract class JsNode {
}
