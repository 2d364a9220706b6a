/*
 * Keeps one boolean setting under a fixed key in a PreferenceStore and caches the last saved
 * value.
 */
package unnamed;

import android.content.SharedPreferences;

public final class BooleanPreference2 {
    public boolean initialized;
    public final String key;
    public final PreferenceStore store;
    public final boolean defaultValue;
    public boolean value;

    public BooleanPreference2(PreferenceStore store, String key, boolean defaultValue) {
        this.store = store;
        Checks.checkNotEmpty(key);

        this.key = key;
        this.defaultValue = defaultValue;
    }

    public final void save(boolean value) {
        // apply stores the value in memory at once and writes it to disk in the background; the
        // cached field is then updated to match.
        SharedPreferences.Editor edit = this.store.getPreferences().edit();
        edit.putBoolean(this.key, value);
        edit.apply();
        this.value = value;
    }
}
