/*
 * Two roles. Built on a scale command front end (a ScratchBuffer) it is the callback registry the
 * scale session singleton keeps, reached through owner. Built empty it is the flash controller of
 * a camera whose quirks ask for the torch to stand in for the flash; cameraInfo is set right after.
 */
package unnamed;

public final class CallbackRegistry implements FlashController {
    public final ScratchBuffer owner;
    public Object cameraInfo;

    public CallbackRegistry(ScratchBuffer owner) {
        this.owner = owner;
    }

    public CallbackRegistry() {
        this.owner = null;
    }
}
