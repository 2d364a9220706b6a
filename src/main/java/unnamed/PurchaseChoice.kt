/*
 * A two-valued outcome that is read once; no constant exists for a cancelled or failed purchase.
 */
package unnamed

/**
 * How the paywall ends (SuperPurchaseViewModel.pendingChoice, read once by CollectorAdapter kind 6):
 * PURCHASED after a purchase went through (thanks, or the post-purchase screen), ACCESS_GRANTED
 * when the user already has access (the paywall just closes).
 */
enum class PurchaseChoice {
    PURCHASED,
    ACCESS_GRANTED,
}
