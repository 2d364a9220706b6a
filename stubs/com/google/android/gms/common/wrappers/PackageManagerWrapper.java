// Stand-in for Google Play services' PackageManagerWrapper: holds the context whose package manager and app ops it reads.
package com.google.android.gms.common.wrappers;

import android.content.Context;

public class PackageManagerWrapper {
    public final Context a;

    public PackageManagerWrapper(Context context) {
        this.a = context;
    }
}
