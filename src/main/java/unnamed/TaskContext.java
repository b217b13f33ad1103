/*
 * The context a task of an AudioEffectManager runs in.
 */
package unnamed;

public interface TaskContext {
}
