// Stand-in for FirebaseUI Auth's CredentialSaveActivity (the save-credentials screen): a screen of the sign-in flow, which this device never reaches.
package com.firebase.ui.auth.ui.credentials;

import androidx.appcompat.app.AppCompatActivity;

public class CredentialSaveActivity extends AppCompatActivity {
}
