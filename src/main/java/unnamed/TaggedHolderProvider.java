/*
 * Hands out the shared tag-0 TaggedHolder that routes scale frames (TaggedHolder.getInstance).
 */
package unnamed;

public class TaggedHolderProvider {
    public static TaggedHolder get() {
        return TaggedHolder.getInstance();
    }
}
