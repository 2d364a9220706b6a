/*
 * Caches one pro-access entry per customer id in SharedPreferences, storing each field under the
 * id, a colon and a field name. save writes all five keys through one editor and applies them
 * together. load rebuilds a CacheEntry2 only when the hasProAccess key exists, so a customer who
 * was never saved reads as null.
 */
package unnamed;

import android.content.SharedPreferences;

public final class PrefsProAccessStore {
    public final SharedPreferences prefs;

    /**
     * Example: id "abc" gives prefix "abc:", so the keys read "abc:hasProAccess",
     * "abc:expiresAtMillis" and so on.
     */
    public static String prefixKey(String customerId) {
        return customerId + ":";
    }

    public final CacheEntry2 load(String customerId) {
        String prefix = prefixKey(customerId);
        String hasAccessKey = prefix + "hasProAccess";
        SharedPreferences prefs = this.prefs;
        if (!prefs.contains(hasAccessKey)) {
            return null;
        }
        // A missing expiry key loads as a null expiry rather than zero. Missing strings load as
        // null and missing booleans as false.
        return new CacheEntry2(prefs.getBoolean(prefix + "hasProAccess", false),
                prefs.contains(prefix + "expiresAtMillis") ? Long.valueOf(prefs.getLong(prefix + "expiresAtMillis", 0L)) : null,
                prefs.getBoolean(prefix + "needsPurchaseSync", false),
                prefs.getString(prefix + "verificationOwner", null),
                prefs.getString(prefix + "verifiedCustomerId", null));
    }

    public final void save(String customerId, CacheEntry2 entry) {
        SharedPreferences.Editor editor = this.prefs.edit();
        String prefix = prefixKey(customerId);
        // Writing this key is what makes load see the entry at all; it holds the entry's own access.
        editor.putBoolean(prefix + "hasProAccess", entry.hasProAccess);
        Number expiresAt = entry.expiresAtMillis;
        if (expiresAt != null) {
            long expiresAtMillis = expiresAt.longValue();
            if (editor.putLong(prefix + "expiresAtMillis", expiresAtMillis) == null) {
                editor.remove(prefix + "expiresAtMillis");
            }
        } else {
            // Removing the key on a null expiry keeps an expiry from an earlier save from being
            // loaded back.
            editor.remove(prefix + "expiresAtMillis");
        }
        editor.putBoolean(prefix + "needsPurchaseSync", entry.needsPurchaseSync);
        editor.putString(prefix + "verificationOwner", entry.verificationOwner);
        editor.putString(prefix + "verifiedCustomerId", entry.verifiedCustomerId);
        // apply commits every edit from this editor at once, without waiting for the write to
        // storage.
        editor.apply();
    }

    public PrefsProAccessStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }
}
