// Stand-in for com.firebase.ui.auth.IdpResponse: what the sign-in UI reports back (an error, whether the user is new, a credential to link).
package com.firebase.ui.auth;

import android.content.Intent;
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

    /** The response the sign-in screen put into its result intent; null when it put none. */
    public static IdpResponse fromResultIntent(Intent data) {
        if (data == null || !data.hasExtra("extra_idp_response_new_user")) {
            return null;
        }
        FirebaseUiException error = data.hasExtra("extra_idp_response_error_code")
                ? new FirebaseUiException(data.getIntExtra("extra_idp_response_error_code", 0), data.getStringExtra("extra_idp_response_error_message"))
                : null;
        // The linking credential is never read back, so it is always null here, unlike FirebaseUI,
        // which puts the whole response into one parcelled extra.
        return new IdpResponse(error, data.getBooleanExtra("extra_idp_response_new_user", false), null);
    }

    /** The result intent that carries this response back to the caller (the credential stays on this side). */
    public Intent toIntent() {
        Intent data = new Intent().putExtra("extra_idp_response_new_user", newUser);
        if (error != null) {
            data.putExtra("extra_idp_response_error_code", error.getErrorCode()).putExtra("extra_idp_response_error_message", error.getMessage());
        }
        return data;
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
