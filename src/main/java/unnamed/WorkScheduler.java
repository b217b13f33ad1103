/*
 * Schedules deferred background work.
 */
package unnamed;

public interface WorkScheduler {
}
