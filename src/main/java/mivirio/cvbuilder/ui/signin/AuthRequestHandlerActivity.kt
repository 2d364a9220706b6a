package mivirio.cvbuilder.ui.signin

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import mivirio.cvbuilder.AppServices
import mivirio.cvbuilder.ui.launcher.LauncherActivity
import unnamed.AuthRequestType
import unnamed.SignInState
import unnamed.SignInType
import unnamed.handleAuthRequest

/**
 * Carries out the auth request its intent names: AUTH_REQUEST_HANDLER_ACTIVITY_TYPE_KEY holds an
 * AuthRequestType ordinal, SIGN_IN_TYPE_KEY a SignInType name, and a local sign-in or an account
 * creation request may ride along. The steps are in handleAuthRequest.
 */
class AuthRequestHandlerActivity : AppCompatActivity() {

    val activityType: AuthRequestType
        get() = AuthRequestType.entries[intent.getIntExtra(TYPE_KEY, 0)]

    /** The account creation request putAccountCreationRequest attached, or null. */
    fun getAccountCreationRequest(): SignInState? {
        val userId = intent.getStringExtra(CREATION_USER_ID_KEY) ?: return null
        val requestId = intent.getStringExtra(CREATION_REQUEST_ID_KEY) ?: return null
        return SignInState(
            userId,
            requestId,
            intent.getBooleanExtra(CREATION_AWAITING_KEY, false),
            intent.getBooleanExtra(CREATION_CREATED_KEY, false),
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch { handleAuthRequest() }
    }

    companion object {
        private const val TYPE_KEY = "AUTH_REQUEST_HANDLER_ACTIVITY_TYPE_KEY"
        private const val CREATION_USER_ID_KEY = "ACCOUNT_CREATION_USER_ID_KEY"
        private const val CREATION_REQUEST_ID_KEY = "ACCOUNT_CREATION_REQUEST_ID_KEY"
        private const val CREATION_AWAITING_KEY = "ACCOUNT_CREATION_AWAITING_KEY"
        private const val CREATION_CREATED_KEY = "ACCOUNT_CREATION_CREATED_KEY"

        /** A sign-in request that takes over the pending local sign-in. */
        fun localSignInIntent(activity: Activity): Intent =
            Intent(activity, AuthRequestHandlerActivity::class.java)
                .putExtra(TYPE_KEY, AuthRequestType.SignIn.ordinal)
                .putExtra("SIGN_IN_TYPE_KEY", SignInType.DIRECT_LOCAL.name)
                .putExtra("LOCAL_SIGN_IN_REQUEST_ID", AppServices.getTokenStore().current()?.id)

        /** AccountRecoveryManager's recovery screen for an invalidated user. */
        fun recoveryIntent(activity: Activity, userId: String, requestId: String): Intent =
            Intent(activity, AuthRequestHandlerActivity::class.java)
                .putExtra(TYPE_KEY, AuthRequestType.SignIn.ordinal)
                .putExtra("INVALIDATED_USER_ID_KEY", userId)
                .putExtra("INVALIDATED_REQUEST_ID_KEY", requestId)

        /** CredentialHandoffManager's screen for the guest account prepared for deletion. */
        fun preparedGuestIntent(activity: Activity, request: SignInState): Intent =
            Intent(activity, AuthRequestHandlerActivity::class.java)
                .putExtra("PREPARED_GUEST_USER_ID_KEY", request.userId)
                .putExtra("PREPARED_GUEST_REQUEST_ID_KEY", request.requestId)

        fun putAccountCreationRequest(intent: Intent, request: SignInState) {
            intent.putExtra(CREATION_USER_ID_KEY, request.userId)
            intent.putExtra(CREATION_REQUEST_ID_KEY, request.requestId)
            intent.putExtra(CREATION_AWAITING_KEY, request.awaitingSignInResult)
            intent.putExtra(CREATION_CREATED_KEY, request.createdForSignIn)
        }

        fun openLauncher(activity: Activity) {
            activity.startActivity(Intent(activity, LauncherActivity::class.java))
            activity.finish()
        }
    }
}
