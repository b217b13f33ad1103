/*
 * Checks the archive owner id a health alert queue and its preference key are named after: 1 to
 * 128 ASCII letters, digits, '_' or '-'.
 */
package unnamed;

import java.util.regex.Pattern;

public final class ArchiveOwnerIds implements ValidationUtil {
    public static final ArchiveOwnerIds INSTANCE = new ArchiveOwnerIds();
    private static final Pattern VALID = Pattern.compile("[A-Za-z0-9_-]{1,128}");

    private ArchiveOwnerIds() {
    }

    public final boolean isValid(String archiveOwner) {
        return VALID.matcher(archiveOwner).matches();
    }
}
