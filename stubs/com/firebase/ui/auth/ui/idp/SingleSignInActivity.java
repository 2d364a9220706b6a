// Stand-in for FirebaseUI Auth's SingleSignInActivity (the single-provider sign-in screen): a screen of the sign-in flow, which this device never reaches.
package com.firebase.ui.auth.ui.idp;

import androidx.appcompat.app.AppCompatActivity;

public class SingleSignInActivity extends AppCompatActivity {
}
