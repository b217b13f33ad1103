/*
 * Emits what a tracker reports, when one is given.
 */
package unnamed;

public interface Emitter {
}
