/*
 * A provider of one dependency, as the object graph holds it.
 */
package unnamed;

public interface jx1 extends kx1 {
}
