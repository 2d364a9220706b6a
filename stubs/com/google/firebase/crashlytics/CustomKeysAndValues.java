// Stand-in for Crashlytics' CustomKeysAndValues: the keys sent with one report.
package com.google.firebase.crashlytics;

import java.util.LinkedHashMap;
import java.util.Map;

public final class CustomKeysAndValues {
    final Map<String, String> keysAndValues;

    CustomKeysAndValues(Map<String, String> keysAndValues) {
        this.keysAndValues = keysAndValues;
    }

    @Override
    public String toString() {
        return keysAndValues.toString();
    }

    /**
     * Only putString; the Crashlytics Builder also has putBoolean, putInt, putLong, putFloat and
     * putDouble.
     */
    public static final class Builder {
        private final Map<String, String> keysAndValues = new LinkedHashMap<>();

        public Builder putString(String key, String value) {
            keysAndValues.put(key, value);
            return this;
        }

        public CustomKeysAndValues build() {
            return new CustomKeysAndValues(new LinkedHashMap<>(keysAndValues));
        }
    }
}
