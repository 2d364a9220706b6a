/*
 * Shows the Compose screen for buying Plus, set up by intent extras. onCreate reads the screen
 * type and two flags from the extras, builds the view model through a factory, logs analytics
 * events, and then sets the Compose content. The type picks which extra event is logged and goes
 * to both the factory and the screen. The post-download flag goes to the screen and also opens the
 * plus content right away.
 */
package mivirio.cvbuilder.ui.plus_two

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.activity.compose.setContent
import com.google.firebase.analytics.FirebaseAnalytics
import content.PlusContent
import navigation.PlusNavigator
import plus.PlusActivityType
import plus.PlusViewModelFactory
import purchase.PlusPurchaseViewModel
import repository.PlusRepository
import unnamed.BaseActivity

/**
 * Activity housing the Jetpack Compose Plus Purchase screen.
 * It can be started from any other activity using an intent,
 * and reads a few simple customizations from the intent extras.
 */
class PlusPurchaseActivity : BaseActivity() {

    private val repository: PlusRepository by lazy { PlusRepository }
    /**
     * Lazy, so getInstance runs only once the activity exists as a Context.
     */
    private val analytics: FirebaseAnalytics by lazy { FirebaseAnalytics.getInstance(this) }
    /**
     * Created on first use and shared by the support action and the post-download call.
     */
    private val plusContent: PlusContent by lazy { PlusContentFactory.getBlankPlusContent() }
    /**
     * Assigned in onCreate before setContent reads it.
     */
    private lateinit var viewModel: PlusPurchaseViewModel
    private lateinit var activityType: PlusActivityType
    private var isPostCvDownload = false
    private var hasCancelButton = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Falls back to UnlimitedDownloads when the extra is missing or matches no type
        activityType = intent.extras?.let { extras ->
            val typeOrdinal = extras.getInt("PLUS_PURCHASE_ACTIVITY_TYPE_KEY", 1)
            // An ordinal such as 7 matches no entry, so this returns null and the fallback
            // applies; extras lacking the key default to ordinal 1 instead.
            PlusActivityType.entries.firstOrNull { it.ordinal == typeOrdinal }
        } ?: PlusActivityType.UnlimitedDownloads
        isPostCvDownload = intent.extras?.getBoolean("PLUS_PURCHASE_IS_POST_CV_DOWNLOAD_KEY", false) ?: false
        // Missing extras or keys give false for both flags.
        hasCancelButton = intent.extras?.getBoolean("PLUS_PURCHASE_HAS_CANCEL_BUTTON_KEY", false) ?: false

        val plusViewModelFactory = PlusViewModelFactory(activityType, repository, 1)
        // Scoped to this activity, so the same view model survives configuration changes.
        viewModel = ViewModelProvider(
            this,
            plusViewModelFactory,
        )[PlusPurchaseViewModel::class]

        // Analytics Tracking
        analytics.logEvent(
            getString(2132017317),
            bundleOf(
                "item_name" to activityType.name,
            )
        )

        // The type's own event follows the general one; only NewCv's carries a bundle, holding the
        // post-download flag.
        when (activityType) {
            PlusActivityType.General -> {
                analytics.logEvent(getString(2132017314), null)
            }

            PlusActivityType.UnlimitedDownloads -> {
                analytics.logEvent(getString(2132017316), null)
            }

            PlusActivityType.NewCv -> {
                analytics.logEvent(
                    getString(2132017310),
                    bundleOf(
                        "item_name" to isPostCvDownload,
                    )
                )
            }

            PlusActivityType.MoreTemplates -> {
                analytics.logEvent(getString(2132017307), null)
            }

            PlusActivityType.MorePhotos -> {
                analytics.logEvent(getString(2132017305), null)
            }

            PlusActivityType.OnboardingPlusPromotional -> {
                analytics.logEvent(getString(2132017312), null)
            }
        }

        setContent {
            PlusPurchaseActivityScreen(
                activityType = activityType,
                viewModel = viewModel,
                navigatePostCvDownload = isPostCvDownload,
                navigateBack = { onBackPressedDispatcher.onBackPressed() },
                navigateToPlusContactSupport = { PlusNavigator.showPlusContent(this, plusContent) }
            )
        }

        // Runs after setContent, opening the plus content on top of the screen.
        if (isPostCvDownload) {
            PlusNavigator.showPlusContent(this, plusContent)
        }
    }

}
