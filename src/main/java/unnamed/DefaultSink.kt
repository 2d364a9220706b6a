/*
 * Every method re-checks sign-in on each call, so signing in or out switches the backing store
 * without rebuilding anything. Writes and reads follow the same sign-in test.
 */
package unnamed

import mivirio.cvbuilder.AppServices

/**
 * The CV data suite of the current session, behind AppServices.fetchRequestConfig and
 * fetchRequest: while a Firebase user (anonymous included) is signed in, the CV is read from and
 * written to that user's Firestore document; otherwise it lives in the local preferences.
 */
object DefaultSink : AppRepository {

    override fun getPreferences(): CvDataProvider =
        if (AppServices.isUserSignedIn()) AppServices.getWeakRecordStore() else AppServices.getNetworkClient()

    /**
     * The lazily built cache store is cast to SaveFirestoreService, so this branch needs that
     * store to be one.
     */
    override fun getPreferenceWriter(): ProfileSettingsSink =
        if (AppServices.isUserSignedIn()) AppServices.lazyCacheStore.value as SaveFirestoreService
        else AppServices.getCrashReporter()

    override fun getAccountId(): String? = AppServices.getCurrentUserId()

    /** A signed-in user's suite is ready once their Firestore document has loaded. */
    override fun isReady(): Boolean =
        !AppServices.isUserSignedIn() || AppServices.getWeakRecordStore().loadingFlow.value

    /** Adverts are for accounts that have never paid for the app. */
    override fun adsAvailable(): Boolean = !getPreferences().hasPaidForApp()
}
