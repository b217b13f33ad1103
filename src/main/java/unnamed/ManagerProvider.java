/*
 * Hands out a system service manager, such as the CameraManager, when it is needed.
 */
package unnamed;

public interface ManagerProvider {
    Object get();
}
