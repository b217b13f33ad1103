/*
 * Where a channel-backed flow's producer sends its values.
 */
package unnamed;

public interface EmissionCollector extends ValueCollector {
}
