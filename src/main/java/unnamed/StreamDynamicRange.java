/*
 * A stream's dynamic range profile as StreamConfig holds it; DynamicRange is one.
 */
package unnamed;

public interface StreamDynamicRange {
}
