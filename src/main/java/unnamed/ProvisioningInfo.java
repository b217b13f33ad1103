/*
 * What a camera was provisioned with.
 */
package unnamed;

public interface ProvisioningInfo {
}
