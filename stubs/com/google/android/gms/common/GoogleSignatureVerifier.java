// Stand-in for Google Play services' GoogleSignatureVerifier: no package on this device is signed by Google, so every check answers false.
package com.google.android.gms.common;

import android.content.Context;
import android.content.pm.PackageInfo;

public final class GoogleSignatureVerifier {
    /** The application context the verifier was made for. */
    public final Context a;

    private GoogleSignatureVerifier(Context context) {
        this.a = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static GoogleSignatureVerifier getInstance(Context context) {
        return new GoogleSignatureVerifier(context);
    }

    /** Whether the package carries a Google signature (test keys counted when allowTestKeys). */
    public static boolean zzb(PackageInfo packageInfo, boolean allowTestKeys) {
        // Always false here; the real check compares the package's signing certificates with
        // Google's.
        return false;
    }
}
