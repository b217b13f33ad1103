/*
 * One output of a surface processor node and the use case targets it feeds, as SurfaceTargets
 * bits.
 */
package unnamed;

public final class OutputConfig {
    public final int target;

    public OutputConfig(int target) {
        this.target = target;
    }
}
