/*
 * Initialization lifecycle states, one of them for a failed initialization.
 */
package unnamed;

public enum InitState {
    UNINITIALIZED, INITIALIZING, INITIALIZING_ERROR, INITIALIZED, SHUTDOWN;

    private InitState() {
    }

}
