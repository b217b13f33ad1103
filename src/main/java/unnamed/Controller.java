/*
 * A small controller object in several roles. For the ring it verifies one reminder write: the
 * config expected back and whether the write was already acknowledged (confirmed). For the camera
 * it carries the quirk registry and whether the JPEG metadata quirk is present, and a level. For a
 * key event sent to the framework it is completed with whether the event was handled, and keeps a
 * pending result until then.
 */
package unnamed;

public final class Controller {
    public Object expected;
    public boolean confirmed;
    public int kind;
    public QuirkRegistry registry;
    public boolean jpegQuirk;
    public int level;
    public boolean handled;
    public Object pendingResult;

    public Controller() {
    }

    public Controller(int kind) {
        this.kind = kind;
    }

    public Controller(Object expected) {
        this.expected = expected;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void complete(boolean handled) {
        this.handled = handled;
    }
}
