/*
 * Lookup contract: fetch a provider's RawMessageInfo by service class, or test whether one is
 * present.
 */
package unnamed;

public interface ServiceRegistry {
    RawMessageInfo getProvider(Class serviceClass);

    boolean hasProvider(Class serviceClass);
}
