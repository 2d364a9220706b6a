// Stand-in for the Vungle (Liftoff Monetize) SDK's image loader (shipped name j): loads nothing.
package com.vungle.ads.internal.util;

public final class j {
}
