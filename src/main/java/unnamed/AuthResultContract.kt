/*
 * Wraps an already-built FirebaseUI sign-in intent as an ActivityResultContract: createIntent
 * passes it through unchanged, and parseResult pairs the result code with the response read from
 * the returned intent.
 */
package unnamed

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.firebase.ui.auth.IdpResponse
import com.firebase.ui.auth.data.model.FirebaseAuthUIAuthenticationResult

/** Starts FirebaseUI's sign-in intent and hands back its result code and response. */
class AuthResultContract(private val kind: Int) : ActivityResultContract<Intent, FirebaseAuthUIAuthenticationResult>() {
    override fun createIntent(context: Context, input: Intent): Intent = input

    override fun parseResult(resultCode: Int, intent: Intent?): FirebaseAuthUIAuthenticationResult =
        FirebaseAuthUIAuthenticationResult(resultCode, IdpResponse.fromResultIntent(intent))
}
