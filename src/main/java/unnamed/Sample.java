/*
 * A byte range of a media resource: the reference (resolved against a base URL when loaded), the
 * start and the length, where -1 means up to the end.
 */
package unnamed;

public final class Sample {
    public final long start;
    public final long length;
    public final String reference;

    public Sample(long start, long length, String reference) {
        this.start = start;
        this.length = length;
        this.reference = reference;
    }
}
