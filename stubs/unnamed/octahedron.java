/*
 * Stand-in for the Flutter engine's method call handler under the name PcmPlaybackPlayer implements
 * (the host is not served by any registry): a MethodCallHandler.
 */
package unnamed;

public interface octahedron extends MethodCallHandler {
}
