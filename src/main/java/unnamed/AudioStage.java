/*
 * One processing stage an audio sink runs its samples through.
 */
package unnamed;

public interface AudioStage {
}
