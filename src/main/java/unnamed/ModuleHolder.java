/*
 * Holds a component's module, its configuration and its surface configuration.
 */
package unnamed;

public final class ModuleHolder {
    public Object module;
    public Object config;
    public Object surfaceConfig;
}
