/*
 * Switches how the window's status bar looks: light (dark icons) or not.
 */
package unnamed;

public abstract class StatusBarAppearance {
    public abstract void setLightStatusBar(boolean light);
}
