// Stand-in for FirebaseUI Auth's provider plumbing that the sign-in method picker's buttons use: a provider's sign-in starter and a provider entry (its id). The stand-in flow never opens the picker.
package unnamed

import android.app.Activity
import com.google.firebase.auth.FirebaseAuth

/** Starts signing in with one provider from the picker. */
interface SignInProvider {
    fun startSignIn(auth: FirebaseAuth, activity: Activity, providerId: String)
}

/** One provider button of the picker. */
class ProviderEntry(@JvmField val id: String)
