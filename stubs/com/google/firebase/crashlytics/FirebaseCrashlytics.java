// Stand-in for Firebase Crashlytics: records logs, exceptions and custom keys in the log; sends nothing.
package com.google.firebase.crashlytics;

import android.util.Log;

public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics instance = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return instance;
    }

    public void log(String message) {
        Log.d("FirebaseCrashlytics", message);
    }

    public void recordException(Throwable throwable) {
        Log.w("FirebaseCrashlytics", "Non-fatal exception recorded", throwable);
    }

    /** The keys go with this one report; the stand-in only logs them. */
    public void recordException(Throwable throwable, Object keysAndValues) {
        // Accepts any object, not only CustomKeysAndValues as the library does, and nothing is
        // sent.
        Log.w("FirebaseCrashlytics", "Non-fatal exception recorded with keys " + keysAndValues, throwable);
    }

    public void setCustomKey(String key, String value) {
        Log.d("FirebaseCrashlytics", "Custom key " + key + "=" + value);
    }

    public void setCustomKey(String key, boolean value) {
        setCustomKey(key, String.valueOf(value));
    }

    public void setCustomKey(String key, int value) {
        setCustomKey(key, String.valueOf(value));
    }

    public void setCustomKeys(Object keysAndValues) {
        Log.d("FirebaseCrashlytics", "Custom keys " + keysAndValues);
    }
}
