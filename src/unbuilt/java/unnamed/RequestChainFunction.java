/*
 * Ignores its input and submits a ServiceInitializer built from the registry and store to the
 * registry's runner, returning that pending result.
 */
package unnamed;

public final class RequestChainFunction implements AsyncTransform {
    public final ServiceRegistry cache;
    public final ServiceStore store;

    public RequestChainFunction(ServiceRegistry serviceRegistry, ServiceStore serviceStore) {
        this.cache = serviceRegistry;
        this.store = serviceStore;
    }

    @Override
    public final PendingResult apply(Object o) {
        ServiceRegistry cache = this.cache;
        return ((TaskRunner) cache.runnerProvider.get()).submit(new ServiceInitializer(cache, store));
    }
}
