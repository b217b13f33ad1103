/*
 * A period a media source created, handed back to it on release.
 */
package unnamed;

public interface PeriodHandle {
}
