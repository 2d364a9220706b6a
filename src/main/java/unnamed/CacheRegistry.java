/*
 * Keeps process-wide static state: one shared entries map and two cache store slots, each null
 * until assigned.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;

public abstract class CacheRegistry {

    public static final HashMap entries = new HashMap();
    public static CacheStore primaryCache;
    public static CacheStore secondaryCache;

    static {
        Collections.synchronizedMap(new HashMap());
    }
}
