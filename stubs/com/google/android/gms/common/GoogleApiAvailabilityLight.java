// Stand-in for com.google.android.gms.common.GoogleApiAvailabilityLight: this device has no Google Play services.
package com.google.android.gms.common;

import android.content.Context;

public class GoogleApiAvailabilityLight {
    /** The status Play services report when they are not installed. */
    public static final int SERVICE_MISSING = 1;

    private static final GoogleApiAvailabilityLight INSTANCE = new GoogleApiAvailabilityLight();

    public static GoogleApiAvailabilityLight getInstance() {
        return INSTANCE;
    }

    public int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
        // Always SERVICE_MISSING, whatever minApkVersion is; the real check reports the installed
        // Play services state.
        return SERVICE_MISSING;
    }
}
