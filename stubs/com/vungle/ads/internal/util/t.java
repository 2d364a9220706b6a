// Stand-in for a Vungle (Liftoff Monetize) SDK log entry (shipped name t).
package com.vungle.ads.internal.util;

public final class t {
}
