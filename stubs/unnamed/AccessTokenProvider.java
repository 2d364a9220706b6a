// Stand-in for a provider whose value may be unavailable, under the names Credential implements it by.
package unnamed;

public interface AccessTokenProvider {
    boolean isAvailable();

    Object getOrThrow();
}
