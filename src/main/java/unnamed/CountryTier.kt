package unnamed

/**
 * The country group a user's country falls in; TIER_1 and TIER_2 carry a score weight, the rest none.
 */
enum class CountryTier {
    TIER_1,
    TIER_2,
    TIER_3,
}
