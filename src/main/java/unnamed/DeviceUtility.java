/*
 * The scale's frame helpers under the name CallbackDispatcher calls them by; they are
 * AudioConfigUtil's (formatTimestampAt...).
 */
package unnamed;

public abstract class DeviceUtility extends AudioConfigUtil {
}
