/*
 * Metadata of the request that asked for a media item; EMPTY has none.
 */
package unnamed;

public final class RequestMetadata {
    public static final RequestMetadata EMPTY = new RequestMetadata();
}
