/*
 * Initializes ads by building init params from the app id resource, a request configuration with
 * unspecified rating and flags, and empty extras, then running a SuspendedTaskRunner on the
 * owner's dispatcher. The owner is marked initialized only if that call returns normally.
 * Cancellation propagates, other exceptions are reported and not rethrown, and owner.onFinished
 * runs in every case.
 */
package unnamed

import android.os.Bundle
import kotlinx.coroutines.withContext
import mivirio.cvbuilder.MyApplication
import mivirio.cvbuilder.R
import java.util.concurrent.CancellationException

class AdsInitializer(
    private val owner: ViewModelHolder,
) {
    suspend fun run() {
        try {
            val appContext = MyApplication.getAppContext()
            val adMobAppId = appContext.getString(R.string.adMobAppId)
            val extras = Bundle()
            val childDirectedTreatment = ChildDirectedTreatment.TAG_FOR_CHILD_DIRECTED_TREATMENT_UNSPECIFIED
            val underAgeOfConsent = UnderAgeOfConsent.TAG_FOR_UNDER_AGE_OF_CONSENT_UNSPECIFIED
            val requestConfiguration = AdRequestConfiguration(
                MaxAdContentRating.MAX_AD_CONTENT_RATING_UNSPECIFIED,
                arrayListOf("B3EEABB8EE11C2BE770B684D95219ECB"),
                PersonalizationState.DEFAULT,
            )
            val params = AdsInitParams(adMobAppId, requestConfiguration, extras)
            withContext(owner.dispatcher, SuspendedTaskRunner(appContext, params, null))
            owner.isInitialized = true
        } catch (error: CancellationException) {
            // Rethrown so that cancellation is neither reported nor swallowed.
            throw error
        } catch (error: Exception) {
            ErrorReporter.recordUnexpected("AdvertManager.initializeAds", "ad_initialization_failed", error)
        } finally {
            // Runs after success, a reported failure and cancellation alike.
            owner.onFinished()
        }
    }
}
