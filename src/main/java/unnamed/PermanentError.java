/*
 * Marks a failure that retrying cannot mend, such as unreadable data (ParsingException).
 */
package unnamed;

public interface PermanentError {
}
