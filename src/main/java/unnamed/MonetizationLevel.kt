package unnamed

/**
 * The monetization tier a score maps to.
 */
enum class MonetizationLevel {
    HIGH,
    MEDIUM,
    LOW,
}
