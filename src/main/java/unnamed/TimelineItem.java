/*
 * An entry of a Timeline, found by Timeline.lookup.
 */
package unnamed;

public interface TimelineItem {
}
