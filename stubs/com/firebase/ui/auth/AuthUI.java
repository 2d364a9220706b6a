// Stand-in for FirebaseUI Auth's AuthUI: builds the intent that starts the sign-in flow (KickoffActivity).
package com.firebase.ui.auth;

import android.content.Context;
import android.content.Intent;
import com.google.firebase.FirebaseApp;
import java.util.ArrayList;
import java.util.List;

public final class AuthUI {
    public static final java.util.Set<String> SUPPORTED_PROVIDERS =
            new java.util.HashSet<>(java.util.Arrays.asList("google.com", "password", "phone", "anonymous"));
    public static final java.util.Set<String> SUPPORTED_OAUTH_PROVIDERS = new java.util.HashSet<>();

    /** A sign-in provider and its settings. */
    public static final class IdpConfig {
        private final String providerId;
        private final android.os.Bundle params;

        public IdpConfig(String providerId, android.os.Bundle params) {
            this.providerId = providerId;
            this.params = params;
        }

        public String getProviderId() {
            return providerId;
        }

        public static final class GoogleBuilder {
            public IdpConfig build() {
                return new IdpConfig("google.com", new android.os.Bundle());
            }
        }
    }

    private final Context context;

    private AuthUI(Context context) {
        this.context = context;
    }

    public static AuthUI getInstance() {
        return new AuthUI(FirebaseApp.getInstance().getApplicationContext());
    }

    public com.google.android.gms.tasks.Task<Void> signOut(Context context) {
        com.google.firebase.auth.FirebaseAuth.getInstance().signOut();
        return com.google.android.gms.tasks.Tasks.forResult(null);
    }

    public SignInIntentBuilder createSignInIntentBuilder() {
        return new SignInIntentBuilder();
    }

    public final class SignInIntentBuilder {
        private final List<Object> providers = new ArrayList<>();

        public SignInIntentBuilder setAvailableProviders(List<?> idpConfigs) {
            providers.clear();
            providers.addAll(idpConfigs);
            return this;
        }

        public SignInIntentBuilder enableAnonymousUsersAutoUpgrade() {
            return this;
        }

        public SignInIntentBuilder setTheme(int theme) {
            return this;
        }

        public SignInIntentBuilder setLogo(int logo) {
            return this;
        }

        public SignInIntentBuilder setTosAndPrivacyPolicyUrls(String tosUrl, String privacyPolicyUrl) {
            return this;
        }

        public SignInIntentBuilder setIsSmartLockEnabled(boolean enabled) {
            return this;
        }

        public SignInIntentBuilder setLockOrientation(boolean lock) {
            return this;
        }

        public Intent build() {
            return new Intent(context, KickoffActivity.class);
        }
    }
}
