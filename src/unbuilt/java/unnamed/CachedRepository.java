/*
 * Looks up a cache entry for a key's user id and version in the wrapped CacheStore, using fg5.e0
 * and a CacheLookup built from those two values.
 */
package unnamed;

public final class CachedRepository {
    public static final CompanionHelper Companion = new CompanionHelper(null);
    public final CacheStore repository;
    public final v78 lock;

    public CachedRepository(CacheStore repository) {
        this.repository = repository;
        this.lock = new v78(1);
    }

    public final CacheEntry findEntry(CacheKey cacheKey) {
        String key = cacheKey.getUserId();
        long versionCode = cacheKey.getVersion();
        // Fails fast with NullPointerException when the user id is null, before any lookup runs.
        key.getClass();
        return (CacheEntry) fg5.e0(this.repository, true, false, new CacheLookup(key, versionCode, 0));
    }
}
