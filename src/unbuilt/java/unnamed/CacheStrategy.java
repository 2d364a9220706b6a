/*
 * Holds an OkHttp network request and a cached response as a pair, plus a shared FACTORY built
 * from a null argument.
 */
package unnamed;

import okhttp3.Request;

public final class CacheStrategy {
    public static final Factory FACTORY = new Factory(null);

    public final Request networkRequest;

    public final CachedResponse cacheResponse;

    public CacheStrategy(Request networkRequest, CachedResponse cacheResponse) {
        this.networkRequest = networkRequest;
        this.cacheResponse = cacheResponse;
    }
}
