// Stand-in for Google Sign-In's GoogleSignInClient: hands out the sign-in screen's intent.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

public class GoogleSignInClient {
    private final Context context;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        // The options are dropped here; the real client passes them on to the sign-in screen.
        this.context = context;
    }

    /** The intent that starts the sign-in screen. */
    public Intent getSignInIntent() {
        return new Intent(context, SignInHubActivity.class);
    }
}
