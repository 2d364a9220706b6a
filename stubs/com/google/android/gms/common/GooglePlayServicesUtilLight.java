// Stand-in for Google Play services' GooglePlayServicesUtilLight: this build does not honour debug certificates.
package com.google.android.gms.common;

import android.content.Context;

public final class GooglePlayServicesUtilLight {
    private GooglePlayServicesUtilLight() {
    }

    public static boolean honorsDebugCertificates(Context context) {
        return false;
    }
}
