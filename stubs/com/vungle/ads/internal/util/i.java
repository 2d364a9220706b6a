// Stand-in for the Vungle (Liftoff Monetize) SDK's image cache step (shipped name i): keeps nothing.
package com.vungle.ads.internal.util;

import android.graphics.Bitmap;

public final class i {
    private i() {
    }

    public static void a(j loader, Bitmap bitmap, int key) {
    }
}
