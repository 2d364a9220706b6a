// Stand-in for the Vungle (Liftoff Monetize) SDK's error report messages.
package com.vungle.ads.internal.protos;

public final class Sdk {
    private Sdk() {
    }

    public static final class SDKError {
        private SDKError() {
        }

        /**
         * Has no constants here; the SDK's enum lists its error reasons.
         */
        public enum Reason {
        }
    }
}
