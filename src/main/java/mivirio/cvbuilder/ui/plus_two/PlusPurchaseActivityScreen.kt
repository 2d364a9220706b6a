/*
 * Builds the Plus offer screen from one snapshot of the view model's UI state. It shows an
 * optional post-download line, the header and the offer text for the activity type, then either a
 * status line or one button per package. The failure notice, contact support and close always come
 * last, whichever branch ran.
 */
package mivirio.cvbuilder.ui.plus_two

import androidx.compose.ui.res.stringResource
import mivirio.cvbuilder.R
import mivirio.cvbuilder.ui.newonboard.OnboardingButton
import mivirio.cvbuilder.ui.newonboard.OnboardingText
import mivirio.cvbuilder.ui.newonboard.currentActivity
import plus.PlusActivityType
import purchase.PlusPurchaseViewModel

/** The Plus offer for the opened type: one price button a package, contact support and close. */
fun PlusPurchaseActivityScreen(
    activityType: PlusActivityType,
    viewModel: PlusPurchaseViewModel,
    navigatePostCvDownload: Boolean,
    navigateBack: () -> Unit,
    navigateToPlusContactSupport: () -> Unit,
) {
    val activity = currentActivity()
    val state = viewModel.uiState
    if (navigatePostCvDownload) OnboardingText(stringResource(R.string.plus_two_post_download))
    OnboardingText(stringResource(R.string.menu_get_pro))
    // The when has no else, so it covers every PlusActivityType; a new type will not compile until
    // it has an offer text here.
    OnboardingText(stringResource(when (activityType) {
        PlusActivityType.General -> R.string.plus_two_offer_general
        PlusActivityType.UnlimitedDownloads -> R.string.plus_two_offer_unlimited_downloads
        PlusActivityType.NewCv -> R.string.plus_two_offer_new_cv
        PlusActivityType.MoreTemplates -> R.string.plus_two_offer_more_templates
        PlusActivityType.MorePhotos -> R.string.plus_two_offer_more_photos
        PlusActivityType.OnboardingPlusPromotional -> R.string.plus_two_offer_onboarding
    }))
    // The order decides what shows. An active Plus hides loading and packages, and loading hides
    // the empty-list notice, so an empty list during loading reads as loading.
    when {
        state.hasPlus -> OnboardingText(stringResource(R.string.plus_two_active))
        state.isLoading -> OnboardingText(stringResource(R.string.plus_two_loading))
        state.packages.isEmpty() -> OnboardingText(stringResource(R.string.plus_two_no_offers))
        else -> for (pkg in state.packages) {
            // The click reads the state again instead of using the captured snapshot, so a
            // purchase started after this composition blocks a second tap.
            OnboardingButton(pkg.product.price.formatted) { if (!viewModel.uiState.isPurchasing) viewModel.purchase(activity, pkg) }
        }
    }
    if (state.purchaseFailed) OnboardingText(stringResource(R.string.plus_two_not_completed))
    OnboardingButton(stringResource(R.string.plus_two_contact_support), navigateToPlusContactSupport)
    OnboardingButton(stringResource(R.string.plus_two_close), navigateBack)
}
