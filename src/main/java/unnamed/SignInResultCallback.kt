/*
 * Connects the activity-result API to the sign-in host by passing each FirebaseUI authentication
 * result, unchanged, to SignInDelegate.onSignInActivityResult.
 */
package unnamed

import androidx.activity.result.ActivityResultCallback
import com.firebase.ui.auth.data.model.FirebaseAuthUIAuthenticationResult

/** The sign-in launcher's result goes to the sign-in host (SegWelcomeActivity's launcher). */
class SignInResultCallback(private val delegate: SignInDelegate) : ActivityResultCallback<FirebaseAuthUIAuthenticationResult> {
    override fun onActivityResult(result: FirebaseAuthUIAuthenticationResult) {
        delegate.onSignInActivityResult(result)
    }
}
