/*
 * Stand-in for the lefu scale SDK's work states reported to a BleErrorListener (the SDK is not served by any registry).
 */
package unnamed;

public enum BleError {
    PPBleWorkStateConnecting,
    PPBleWorkStateConnected,
    PPBleWorkStateConnectFailed,
    PPBleWorkStateDisconnected,
    PPBleWorkStateWritable,
    PPBleWorkStateAuthFailed,
    PPBleDiscoverServiceFail,
    PPBleWorkSearchFail
}
