/*
 * Static map from ad id to an entry stamped with the time it was stored. cacheAd stores an entry
 * holding a listener and returns a CachedAd. showCached checks freshness and calls the entry's
 * callback, and clearCache empties the map.
 */
package unnamed;

import android.app.Activity;

import java.util.concurrent.Executor;

public abstract class AdCache {
    public static final CacheMap cache = new CacheMap(0);

    public static CachedAd cacheAd(String adId, AdRequest request, AdListener listener) {
        cache.put(adId, new CacheEntry(listener, System.currentTimeMillis()));
        return new CachedAd(adId, 1, request);
    }

    // An entry counts as fresh for two minutes; otherwise it is reset and the caller must load again.
    public static boolean showCached(AdRequest request, Activity activity, String adId, Executor executor) {
        // A missing id gets a freshly stamped empty entry, so a repeat call within the window
        // returns true without showing anything.
        if (!cache.containsKey(adId)) {
            cache.put(adId, new CacheEntry(null, System.currentTimeMillis()));
            return false;
        }
        CacheEntry entry = (CacheEntry) cache.get(adId);
        if (System.currentTimeMillis() - entry.timestamp < 120000) {
            if (entry.callback != null) {
                entry.callback.show(request, activity, adId, executor);
            }
            return true;
        }
        cache.put(adId, new CacheEntry(null, System.currentTimeMillis()));
        return false;
    }

    public static void clearCache() {
        cache.clear();
    }
}
