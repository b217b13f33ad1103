/*
 * Stand-in for the lefu scale SDK's Wi-Fi configuration states (the SDK is not served by any registry).
 */
package unnamed;

public enum ConfigState {
    CONFIG_STATE_SUCCESS,
    CONFIG_STATE_FAIL,
    CONFIG_STATE_EXIT
}
