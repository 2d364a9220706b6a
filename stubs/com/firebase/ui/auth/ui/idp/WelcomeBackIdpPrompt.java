// Stand-in for FirebaseUI Auth's WelcomeBackIdpPrompt (the returning-user provider prompt): a screen of the sign-in flow, which this device never reaches.
package com.firebase.ui.auth.ui.idp;

import androidx.appcompat.app.AppCompatActivity;

public class WelcomeBackIdpPrompt extends AppCompatActivity {
    /** Shipped name; the stand-in screen has nothing to prepare. */
    public void L() {
    }
}
