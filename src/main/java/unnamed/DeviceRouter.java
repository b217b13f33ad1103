/*
 * Where identified scale frames are routed: get() is the shared tag-0 TaggedHolder, whose route
 * hands a frame and its device to onDeviceIdentified.
 */
package unnamed;

public final class DeviceRouter extends TaggedHolderProvider {
}
