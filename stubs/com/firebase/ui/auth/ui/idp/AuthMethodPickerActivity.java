// Stand-in for FirebaseUI Auth's AuthMethodPickerActivity (the sign-in method picker): a screen of the sign-in flow, which this device never reaches.
package com.firebase.ui.auth.ui.idp;

import androidx.appcompat.app.AppCompatActivity;

import com.firebase.ui.auth.AuthUI;

public class AuthMethodPickerActivity extends AppCompatActivity {
    /** The AuthUI the flow runs with. */
    public AuthUI L() {
        return AuthUI.getInstance();
    }
}
