/*
 * Three country groups, each carrying its numeric level from 1 to 3.
 */
package unnamed

/**
 * The country group a user's country falls in, with its level as reported to analytics; TIER_1 and
 * TIER_2 carry a score weight, the rest none.
 */
enum class CountryTier(@JvmField val level: Int) {
    TIER_1(1),
    TIER_2(2),
    TIER_3(3),
}
