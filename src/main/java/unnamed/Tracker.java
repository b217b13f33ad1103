/*
 * Tracks the values a holder reports.
 */
package unnamed;

public interface Tracker {
}
