/*
 * Keeps a weight source and a repository after checking that all four constructor arguments are
 * non-null through getClass. The exception handler and plugin provider are only checked, not kept.
 */
package unnamed;

public final class ScopeHolder {

    public final WeightSource scope;

    public final Repository repository;

    public ScopeHolder(WeightSource scope, ExceptionHandler exceptionHandler, Repository repository, PluginProvider pluginProvider) {
        scope.getClass();
        exceptionHandler.getClass();
        repository.getClass();
        pluginProvider.getClass();
        this.scope = scope;
        this.repository = repository;
    }

}
