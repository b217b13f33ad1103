/*
 * Stand-in for the lefu scale SDK's lazy initializers under the name DorreDelegate builds its
 * shared instance with: HelperFactory.SHARED_HELPER.
 */
package unnamed;

public final class LazyInitializers {
    public static final HelperFactory SHARED_HELPER = HelperFactory.SHARED_HELPER;

    private LazyInitializers() {
    }
}
