/*
 * Abstract base whose two fields change meaning with the constructor: the no-argument one makes
 * them two ConcurrentHashMap caches, and the other stores a base string and ApiSettings.
 * clearCaches needs the first form and buildKeyUrl the second, since each casts the fields to that
 * form's types.
 */
package unnamed;

import java.io.Serializable;
import java.util.concurrent.ConcurrentHashMap;

public abstract class KeyedCache {
    public final Serializable primaryCache;
    public final Object secondaryCache;

    public KeyedCache() {
        this.primaryCache = new ConcurrentHashMap<>();
        this.secondaryCache = new ConcurrentHashMap<>();
    }

    public KeyedCache(String string, ApiSettings apiSettings) {
        this.primaryCache = string;
        this.secondaryCache = apiSettings;
    }

    public void clearCaches() {
        synchronized ((ConcurrentHashMap) this.primaryCache) {
            ((ConcurrentHashMap) this.primaryCache).clear();
        }
        synchronized ((ConcurrentHashMap) this.secondaryCache) {
            ((ConcurrentHashMap) this.secondaryCache).clear();
        }
    }

    public String buildKeyUrl(String string, String string2) {
        // The base string, the path, "?key=" and the key go to StringJoins.concat in that order.
        return StringJoins.concat(new StringBuilder(), (String) this.primaryCache, string, "?key=", string2);
    }
}
