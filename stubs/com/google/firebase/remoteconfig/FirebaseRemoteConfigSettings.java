// Stand-in for Firebase Remote Config's settings: the fetch timeout and minimum fetch interval.
package com.google.firebase.remoteconfig;

/**
 * Unlike Remote Config's class, it has no getters or toBuilder, so the chosen values cannot be
 * read back.
 */
public class FirebaseRemoteConfigSettings {
    private final long fetchTimeoutInSeconds;
    private final long minimumFetchIntervalInSeconds;

    private FirebaseRemoteConfigSettings(Builder builder) {
        fetchTimeoutInSeconds = builder.fetchTimeoutInSeconds;
        minimumFetchIntervalInSeconds = builder.minimumFetchIntervalInSeconds;
    }

    public static class Builder {
        private long fetchTimeoutInSeconds = 60L;
        private long minimumFetchIntervalInSeconds = 43200L;

        public Builder setFetchTimeoutInSeconds(long duration) {
            if (duration < 0) throw new IllegalArgumentException("Fetch connection timeout has to be a non-negative number.");
            fetchTimeoutInSeconds = duration;
            return this;
        }

        public Builder setMinimumFetchIntervalInSeconds(long duration) {
            if (duration < 0) throw new IllegalArgumentException("Minimum interval between fetches has to be a non-negative number.");
            minimumFetchIntervalInSeconds = duration;
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings(this);
        }
    }
}
