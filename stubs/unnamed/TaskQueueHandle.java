/*
 * Stand-in for the Flutter engine's background task queue handle (the host is not served by any
 * registry): names the queue a channel's messages are handled on.
 */
package unnamed;

public interface TaskQueueHandle {
}
