// Stand-in for FirebaseUI Auth's AuthMethodPickerActivity (the sign-in method picker): a screen of the sign-in flow, which this device never reaches.
package com.firebase.ui.auth.ui.idp;

import androidx.appcompat.app.AppCompatActivity;

public class AuthMethodPickerActivity extends AppCompatActivity {
}
