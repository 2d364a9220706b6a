// Stand-in for the Vungle (Liftoff Monetize) SDK's viewability tracker (shipped name c): tracks nothing.
package com.vungle.ads.internal.omsdk;

public final class c {
    public static void a(c tracker) {
    }
}
