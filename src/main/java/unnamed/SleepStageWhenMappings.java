/*
 * The SleepStage switch table under the name RingHistoryRecord reads it by: SleepStageIndex's.
 */
package unnamed;

public abstract class SleepStageWhenMappings extends SleepStageIndex {
}
