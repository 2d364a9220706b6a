// Stand-in for com.firebase.ui.auth.IdpResponse: what the sign-in UI reports back (an error, whether the user is new, a credential to link).
package com.firebase.ui.auth;

import com.google.firebase.auth.AuthCredential;

public class IdpResponse {
    private final FirebaseUiException error;
    private final boolean newUser;
    private final AuthCredential credentialForLinking;

    public IdpResponse(FirebaseUiException error, boolean newUser, AuthCredential credentialForLinking) {
        this.error = error;
        this.newUser = newUser;
        this.credentialForLinking = credentialForLinking;
    }

    public FirebaseUiException getError() {
        return error;
    }

    public boolean isNewUser() {
        return newUser;
    }

    public AuthCredential getCredentialForLinking() {
        return credentialForLinking;
    }
}
