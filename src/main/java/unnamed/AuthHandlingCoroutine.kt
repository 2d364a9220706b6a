/*
 * Routes an auth-handler activity's intent to the matching handler and restarts the FirebaseUI
 * sign-in flow to recover a session. handleAuthRequest checks the intent extras in a fixed order:
 * a local sign-in id wins, then a prepared guest id, and only after that does the activity's
 * request type decide. recoverSession builds the sign-in intent, launches it through
 * authResultLauncher and then marks the user store's job as running.
 */
package unnamed

import android.os.Bundle
import com.firebase.ui.auth.AuthUI
import java.util.concurrent.CancellationException
import mivirio.cvbuilder.AppServices
import mivirio.cvbuilder.ui.signin.AuthRequestHandlerActivity

suspend fun AuthRequestHandlerActivity.handleAuthRequest() {
  when (intent.hasExtra("LOCAL_SIGN_IN_REQUEST_ID")) {
    true -> handleLocalSignIn()
    false -> when (intent.hasExtra("PREPARED_GUEST_USER_ID_KEY")) {
      true -> handlePreparedGuestDeletion()
      false -> {
        when (activityType) {
          // A brand-new sign-in stops here if there is no account-creation request or the request
          // doesn't match the current user. When the activity is the task root it opens the
          // launcher, otherwise it just finishes.
          AuthRequestType.SignIn ->
            when (intent.getStringExtra("SIGN_IN_TYPE_KEY")) {
              "BRAND_NEW" -> {
                val request = getAccountCreationRequest()
                val success =
                  request != null && AppServices.getAccountStore()
                    .matchesState(request, AppServices.getCurrentUserId())
                if (!success) {
                  if (isTaskRoot) {
                    AuthRequestHandlerActivity.openLauncher(this)
                  } else finish()
                  return
                }
              }
            }
          else -> {}
        }
        // An invalidated user keeps the cached CV data. In every other case the cache is dropped,
        // unless a non-sign-in request finds the session stale and returns early.
        when (intent.hasExtra("INVALIDATED_USER_ID_KEY")) {
          true -> {}
          false -> {
            if (activityType != AuthRequestType.SignIn && isSessionStale()) return
            // Clear existing synced data, EXCEPT IF it's an invalidated user
            getCvRepository().invalidateCache()
          }
        }

        // This depends on the declaration order of AuthRequestType, so reordering its constants
        // changes which handler runs.
        when (activityType.ordinal) {
          // Ordinals 0, 1 and 2 map to guest cleanup, sign-out and deletion. Any later constant
          // throws.
          0 -> cleanupGuest()
          1 -> handleSignOut()
          2 -> finalizeUserDeletion()
          else -> throw NoWhenBranchMatchedException()
        }
      }
    }
  }
}

suspend fun AuthRequestHandlerActivity.recoverSession() {
    try {
        AppServices.getUserStore().trackEvent()

        val builder = AuthUI.getInstance().createSignInIntentBuilder()
        builder.setIsSmartLockEnabled(false)
        val firstProvider = AuthUI.IdpConfig.GoogleBuilder().build()
        val params = Bundle()
        // Throws before launching if FirebaseUI lists "password" in neither provider set. The
        // catch below handles it.
        if (!AuthUI.SUPPORTED_PROVIDERS.contains("password") && !AuthUI.SUPPORTED_OAUTH_PROVIDERS.contains("password")) {
            throw IllegalArgumentException("Unknown provider: " + "password")
        }
        builder.setAvailableProviders(listOf(firstProvider, AuthUI.IdpConfig("password", params)))
        builder.enableAnonymousUsersAutoUpgrade()

        authResultLauncher.launch(builder.build(), null)

        getAnalytics().logEvent("recovery", null)

        val userStore = AppServices.getUserStore()
        synchronized(userStore) {
            userStore.jobRunning = true
        }
    } catch (e: Exception) {
        // Every failure resets the store. Cancellation is rethrown after the reset so the
        // coroutine still stops, and any other error sets the pending flag instead.
        AppServices.getUserStore().reset()
        if (e is CancellationException) throw e
        setPending(true)
    }
}
