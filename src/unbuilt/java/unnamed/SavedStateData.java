/*
 * Request data that adds an item list to the base request fields and exposes that list through
 * ItemsProvider. It has no settings and no callback, and it cannot be canceled.
 */
package unnamed;

import android.os.Bundle;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

public final class SavedStateData extends BaseRequest implements ItemsProvider {
    public final List items;

    public SavedStateData(String serverResponseData, LinkedHashSet linkedHashSet, String serverResponseDataV5, LinkedHashMap frameBorderMap, Bundle adData, HashSet allCacheMap, HashSet allV5CacheData, LinkedHashMap callbackMap, String savedStateDataKey, List items) {
        super(serverResponseData, linkedHashSet, serverResponseDataV5, frameBorderMap, adData, allCacheMap, allV5CacheData, callbackMap, savedStateDataKey);
        this.items = items;
    }

    @Override
    public final List getItems() {
        return this.items;
    }

    @Override
    public final RequestSettings getSettings() {
        // Returns null rather than a default object, so callers must handle missing settings.
        return null;
    }

    @Override
    public final RequestCallback getCallback() {
        // No callback is attached, so callers must handle a null return here as well.
        return null;
    }

    @Override
    public final boolean isCancelable() {
        return false;
    }
}
