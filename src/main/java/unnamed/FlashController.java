/*
 * Controls a camera's flash.
 */
package unnamed;

public interface FlashController {
}
