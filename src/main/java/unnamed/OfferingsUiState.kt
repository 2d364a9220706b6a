package unnamed

import com.revenuecat.purchases.Offerings

/** The offerings loaded for the current RevenueCat user, with how the paywall prices them. */
data class OfferingsUiState(
    val offerings: Offerings? = null,
    val isEmploymentLevelPricing: Boolean = false,
    val employmentLevel: EmploymentLevel? = null,
)
