/*
 * Something that update brings up to date; updateForced asks for an update even when nothing
 * seems to have changed.
 */
package unnamed;

public abstract class TaskHost {
    public boolean updateForced;

    public abstract void update();
}
