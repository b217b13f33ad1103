/*
 * The expanded-text notification style under the name ReminderScheduler creates it by: a
 * BigTextStyle.
 */
package unnamed;

public final class ExpandedTextStyle extends BigTextStyle {
    public ExpandedTextStyle(int kind, boolean unused) {
        super(kind, unused);
    }
}
