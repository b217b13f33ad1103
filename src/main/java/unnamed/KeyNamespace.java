/*
 * A namespace that keys are looked up in, under a dotted name suffix.
 */
package unnamed;

public interface KeyNamespace {
}
