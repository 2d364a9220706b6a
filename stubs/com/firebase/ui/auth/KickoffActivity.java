// Stand-in for FirebaseUI Auth's sign-in flow: no sign-in provider is reachable from this device, so the flow ends cancelled, as when the user backs out.
package com.firebase.ui.auth;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;

public class KickoffActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Always ends cancelled with no data, while FirebaseUI's runs the sign-in flow.
        setResult(RESULT_CANCELED);
        finish();
    }
}
