/*
 * The camera state an AudioEffectManager built for a task reads.
 */
package unnamed;

public interface StateSource {
}
