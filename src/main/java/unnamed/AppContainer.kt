/*
 * A process-wide object created once. Its repository looks up the service locator, Firebase Auth
 * and Firestore on every call, so what it returns follows the current sign-in state.
 */
package unnamed

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import mivirio.cvbuilder.ui.newonboard.AppViewModelFactory
import services.ServiceLocator

/** The app-wide objects the older screens take when they are built. */
object AppContainer {
    /** The CV as the preferences hold it, and the writer of the signed-in account or of this device. */
    @JvmField
    val appRepository: AppRepository = object : AppRepository {
        override fun getPreferences(): CvDataProvider = ServiceLocator.repository

        /** Signed in, the account's copy is written too; signed out, the CV stays on this device. */
        override fun getPreferenceWriter(): ProfileSettingsSink =
            if (getAccountId() != null) SaveFirestoreService(ServiceLocator.repository.prefs, FirebaseFirestore.getInstance(), isUserAllowed = { true })
            else AppViewModelFactory.cvStore()

        // The uid is read on each call, so getPreferenceWriter switches between the account writer
        // and the local store on its next call after the user signs in or out.
        override fun getAccountId(): String? = FirebaseAuth.getInstance().currentUser?.uid

        override fun isReady(): Boolean = true

        override fun adsAvailable(): Boolean = true
    }

    @JvmField
    val themeState = ThemeState()
}
