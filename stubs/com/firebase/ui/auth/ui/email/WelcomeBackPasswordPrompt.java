// Stand-in for FirebaseUI Auth's WelcomeBackPasswordPrompt (the returning-user password prompt): a screen of the sign-in flow, which this device never reaches.
package com.firebase.ui.auth.ui.email;

import androidx.appcompat.app.AppCompatActivity;

public class WelcomeBackPasswordPrompt extends AppCompatActivity {
}
