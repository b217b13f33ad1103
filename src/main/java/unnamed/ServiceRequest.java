/*
 * A request sent to a service, such as RequestCloseById; WebSettingsWrapper sends one through a
 * ServiceProxy.
 */
package unnamed;

public abstract class ServiceRequest {
}
