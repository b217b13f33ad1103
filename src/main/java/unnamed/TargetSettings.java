/*
 * The settings every camera use-case target has: TARGET_NAME, the name it is known by.
 */
package unnamed;

public interface TargetSettings {
    OptionKey TARGET_NAME = OptionKey.create("camerax.core.target.name", String.class);
}
