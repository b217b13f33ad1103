/*
 * Identifies the period a media source is asked to create.
 */
package unnamed;

public final class PeriodId {
}
