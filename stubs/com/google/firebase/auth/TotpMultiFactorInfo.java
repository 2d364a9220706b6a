// Stand-in for Firebase Authentication's TotpMultiFactorInfo: an authenticator app enrolled as a second factor.
package com.google.firebase.auth;

public final class TotpMultiFactorInfo extends MultiFactorInfo {
    public final String uid;
    public final String displayName;
    public final long enrollmentTimestamp;
    public final Object totpInfo;

    public TotpMultiFactorInfo(String displayName, long enrollmentTimestamp, String uid, Object totpInfo) {
        this.uid = uid;
        this.displayName = displayName;
        this.enrollmentTimestamp = enrollmentTimestamp;
        this.totpInfo = totpInfo;
    }

    @Override
    public String getFactorId() {
        return "totp";
    }
}
