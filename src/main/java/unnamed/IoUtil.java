/*
 * IoUtils under the name the chunk loaders use (closeQuietly).
 */
package unnamed;

public abstract class IoUtil extends IoUtils {
}
