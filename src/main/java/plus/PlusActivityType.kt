/*
 * The intent carries ordinals, so reordering or inserting constants changes what an intent already
 * built means.
 */
package plus

/** Which offer the Plus screen was opened for; the intent carries its ordinal (PLUS_PURCHASE_ACTIVITY_TYPE_KEY). */
enum class PlusActivityType {
    General,
    UnlimitedDownloads,
    NewCv,
    MoreTemplates,
    MorePhotos,
    OnboardingPlusPromotional,
}
