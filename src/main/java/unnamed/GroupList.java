/*
 * The groups of a successful regular expression match, group 0 being the whole match. A group
 * that took no part in the match reads as the empty string.
 */
package unnamed;

import java.util.AbstractList;
import java.util.regex.Matcher;

public final class GroupList extends AbstractList<String> {
    public final Matcher matcher;

    public GroupList(MultiPurposeHolder match) {
        this.matcher = (Matcher) match.primary;
    }

    @Override
    public String get(int index) {
        String group = matcher.group(index);
        return group == null ? "" : group;
    }

    @Override
    public int size() {
        return matcher.groupCount() + 1;
    }
}
