// Stand-in for Firebase Authentication's MultiFactorInfo: one second factor enrolled on an account.
package com.google.firebase.auth;

public abstract class MultiFactorInfo {

    public abstract String getFactorId();
}
