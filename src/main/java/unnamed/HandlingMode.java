/*
 * The handling modes under the name ModeSwitchMap gives them: the LogMode constants.
 */
package unnamed;

public abstract class HandlingMode {
    public static final LogMode STRICT = LogMode.STRICT;
    public static final LogMode LOG = LogMode.LOG;
    public static final LogMode QUIET = LogMode.QUIET;

    public static LogMode[] values() {
        return LogMode.values();
    }
}
