/*
 * Implemented by the hosting activity so the welcome page can start sign-in through these four
 * members without knowing the activity's type.
 */
package unnamed;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import java.util.ArrayList;

/** What the Compose onboarding's welcome page asks of its activity: the auth screen, the sign-in launcher and intent, and the sign-in providers. */
public interface OnboardNavigator {
    void openAuthRequestHandler(AuthRequestType authRequestType);

    ActivityResultLauncher getResultLauncher();

    ArrayList getItems();

    Intent getSignInIntent();
}
