// Stand-in for Firebase Authentication's AuthCredential: which provider, and which account at it.
package com.google.firebase.auth;

public abstract class AuthCredential {
    private final String provider;
    final String identity;

    protected AuthCredential(String provider, String identity) {
        this.provider = provider;
        this.identity = identity;
    }

    public String getProvider() {
        return provider;
    }

    public String getSignInMethod() {
        return provider;
    }
}
