/*
 * Declared highest tier first, so ordinals rise as the tier falls.
 */
package unnamed

/**
 * The monetization tier a score maps to, with the value reported as the user's tier.
 */
enum class MonetizationLevel(@JvmField val value: String) {
    HIGH("high"),
    MEDIUM("medium"),
    LOW("low"),
}
