/*
 * Two roles. A plain holder built with no argument keeps one mutable value that several tasks
 * share, such as a pending timeout runnable or a listener. Built with a regular expression it
 * holds the compiled pattern and tells whether a whole string matches it.
 */
package unnamed;

import java.util.regex.Pattern;

public class TimeoutHolder {
    public Object value;
    public final Pattern pattern;

    public TimeoutHolder() {
        this.pattern = null;
    }

    public TimeoutHolder(String regex) {
        this.pattern = Pattern.compile(regex);
    }

    /** matches under the name ReminderScheduler asks it by. */
    public boolean usesTag(CharSequence input) {
        return matches(input);
    }

    /** True when the entire input matches the pattern. */
    public boolean matches(CharSequence input) {
        return pattern.matcher(input).matches();
    }
}
