// Stand-in for Google Sign-In's sign-in screen: with no Google account on this device it ends at once, cancelled.
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class SignInHubActivity extends Activity {
    /** The result this screen ends with. */
    public int resultCode = RESULT_CANCELED;
    public Intent resultData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(resultCode, resultData);
        finish();
    }
}
