/*
 * Resolves the preview configuration from the graph resolver and the camera's provisioning.
 */
package unnamed;

public final class PreviewResolver {
    public final ResolverCache resolver;
    public final ProvisioningInfo provisioning;

    public PreviewResolver(ResolverCache resolver, ProvisioningInfo provisioning) {
        this.resolver = resolver;
        this.provisioning = provisioning;
    }
}
