// Stand-in for the Vungle (Liftoff Monetize) SDK's session store (shipped name b): writes nothing.
package com.vungle.ads.internal.session;

import java.io.File;

public final class b {
    private b() {
    }

    public static void b(File file) {
    }
}
