/*
 * The SupportedFeature under the name ListenerTaskCall gives it.
 */
package unnamed;

public final class ApiFeature extends SupportedFeature {
    public ApiFeature(String name, long version) {
        super(name, version);
    }
}
