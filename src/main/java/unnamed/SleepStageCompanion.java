/*
 * The companion object of SleepStage.
 */
package unnamed;

public final class SleepStageCompanion {}
