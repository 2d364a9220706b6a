/*
 * Lets tests share the process-wide SharedPreferences that AppServices hands out: the EmptyCv rule
 * copies every entry and clears the store before a test, and after it passes the copy to putBack,
 * which clears again and rewrites each entry through its typed setter.
 */
package mivirio.cvbuilder;

import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.junit.rules.ExternalResource;

/** Puts a preferences file that AppServices holds for the whole test JVM back to what a test kept of it. */
public final class PrefsBackup {

    private PrefsBackup() {
    }

    /** The CV store AppServices holds, emptied for each test and put back after it. */
    public static final class EmptyCv extends ExternalResource {
        private Map<String, ?> kept;

        @Override
        protected void before() {
            // A HashMap copy, taken before the clear below, keeps the entries once the store is
            // emptied.
            kept = new HashMap<>(AppServices.getPreferences().getAll());
            AppServices.getPreferences().edit().clear().commit();
        }

        @Override
        protected void after() {
            putBack(AppServices.getPreferences(), kept);
        }
    }

    /**
     * Clearing first drops keys the test added; any value that is not one of the five boxed types
     * is cast to a string set.
     */
    public static void putBack(SharedPreferences prefs, Map<String, ?> kept) {
        SharedPreferences.Editor editor = prefs.edit().clear();
        for (Map.Entry<String, ?> entry : kept.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof String) editor.putString(entry.getKey(), (String) value);
            else if (value instanceof Integer) editor.putInt(entry.getKey(), (Integer) value);
            else if (value instanceof Boolean) editor.putBoolean(entry.getKey(), (Boolean) value);
            else if (value instanceof Long) editor.putLong(entry.getKey(), (Long) value);
            else if (value instanceof Float) editor.putFloat(entry.getKey(), (Float) value);
            else editor.putStringSet(entry.getKey(), (Set<String>) value);
        }
        editor.commit();
    }
}
