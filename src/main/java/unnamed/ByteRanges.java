/*
 * Checks a range [start, end) against a length; a range that starts below 0, ends before it
 * starts or ends past the length throws IndexOutOfBoundsException. It returns the range's size.
 */
package unnamed;

public final class ByteRanges {
    private ByteRanges() {
    }

    public static int checkRange(int start, int end, int length) {
        int size = end - start;
        if ((start | end | size | (length - end)) < 0) {
            if (start < 0) {
                throw new IndexOutOfBoundsException("Beginning index: " + start + " < 0");
            }
            if (end < start) {
                throw new IndexOutOfBoundsException("Beginning index larger than ending index: " + start + ", " + end);
            }
            throw new IndexOutOfBoundsException("End index: " + end + " >= " + length);
        }
        return size;
    }
}
