/*
 * Builds the FirebaseUI sign-in intent for the onboarding welcome page, using the provider list
 * held by the navigator.
 */
package unnamed

import android.content.Intent
import com.firebase.ui.auth.AuthUI
import mivirio.cvbuilder.R

/** The FirebaseUI sign-in intent for the welcome page, over its providers, built as SignInDelegate.createSignInIntent builds it. */
object SignInIntents {
    @JvmStatic
    fun create(navigator: OnboardNavigator): Intent {
        val builder = AuthUI.getInstance().createSignInIntentBuilder()
        // With auto-upgrade on, an anonymous user who signs in has FirebaseUI link the new
        // credential to the existing anonymous account instead of replacing it.
        builder.enableAnonymousUsersAutoUpgrade()
        builder.setAvailableProviders(navigator.items)
        builder.setLogo(R.drawable.ic_cv_eng_logo_opaque)
        // The sign-in screens keep one orientation while they are shown.
        builder.setLockOrientation(true)
        return builder.build()
    }
}
