/*
 * Immutable record holding a name and three integers, built by either of two constructors.
 */
package unnamed;

public final class FormatDescriptor {
    public final String name;
    public final int code;
    public final int size;
    public final int offset;

    public FormatDescriptor(String format, int index, int length) {
        this.name = format;
        this.code = index;
        this.size = length;
        // -1 marks that the three-argument constructor was given no offset.
        this.offset = -1;
    }

    /**
     * The argument order differs from the other constructor: here the string comes last.
     */
    public FormatDescriptor(int writtenSize, int depth, int flags, String type) {
        this.name = type;
        this.code = writtenSize;
        this.size = depth;
        this.offset = flags;
    }
}
