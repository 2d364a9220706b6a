// Stand-in for the Vungle (Liftoff Monetize) SDK's analytics client: drops every report.
package com.vungle.ads.internal;

import com.vungle.ads.internal.protos.Sdk;
import com.vungle.ads.internal.util.t;

public final class AnalyticsClient {
    private AnalyticsClient() {
    }

    /** Reports an SDK error; dropped. */
    public static void b(Sdk.SDKError.Reason reason, String message, t logEntry) {
    }
}
