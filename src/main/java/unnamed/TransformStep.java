/*
 * The step a transforming flow applies to each value on its way to the collector.
 */
package unnamed;

public interface TransformStep {
}
